/*
 * Keeps the device's software and hardware details and its user and system apps as plain fields,
 * each beside a LiveData. itemsLiveData merges the two detail LiveData into one list of two
 * categories. getUserAppList and getSystemAppList each start a loader on an IO coroutine and
 * attach a handler that runs when that job ends. The companion's loadApps builds the app lists
 * from the PackageManager, split by the system flag, and fills in each app's size and installer
 * where the platform allows.
 */
package app.deviceinfo.repo

import android.app.Application
import android.app.usage.StorageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import android.os.storage.StorageManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.device.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DeviceInfoCategoryModel
import model.DeviceInfoDetailModel
import model.PackagesInfoModel
import utils.AppConstants

/**
 * The device's software and hardware details and its installed apps, each list with the LiveData
 * that publishes it.
 */
class DeviceInfoRepo(val application: Application) {
    val softwareInfos = ArrayList<DeviceInfoDetailModel>()
    val softwareInfosLiveData = MutableLiveData<List<DeviceInfoDetailModel>>()
    val deviceInfos = ArrayList<DeviceInfoDetailModel>()
    val deviceInfosLiveData = MutableLiveData<List<DeviceInfoDetailModel>>()
    // Both lists as two categories, republished whenever either list is.
    val itemsLiveData = MediatorLiveData<List<DeviceInfoCategoryModel>>().apply {
        // The observer ignores the value it is handed and reads both sources. That way, a change
        // to either one rebuilds both categories, and a source with no value yet gives an empty
        // category.
        val publish = Observer<List<DeviceInfoDetailModel>> {
            value = listOf(
                DeviceInfoCategoryModel(AppConstants.SOFTWARE_ITEMS, softwareInfosLiveData.value.orEmpty().toList()),
                DeviceInfoCategoryModel(AppConstants.HARDWARE_ITEMS, deviceInfosLiveData.value.orEmpty().toList())
            )
        }
        // MediatorLiveData only listens to its sources while it has active observers, so the
        // merged list is built only while someone observes itemsLiveData.
        addSource(softwareInfosLiveData, publish)
        addSource(deviceInfosLiveData, publish)
    }
    // A message for a load that failed.
    val errorLiveData = MutableLiveData<String?>()

    // The front and back cameras' rounded megapixels, -1 where there is none.
    var frontCameraMegapixels = 0
    var backCameraMegapixels = 0

    var userApps: List<PackagesInfoModel> = emptyList()
    val userAppsLiveData = MutableLiveData<List<PackagesInfoModel>>()
    var systemApps: List<PackagesInfoModel> = emptyList()
    val systemAppsLiveData = MutableLiveData<List<PackagesInfoModel>>()

    /**
     * Each call makes a new scope that is tied to no lifecycle. Calling twice runs two loads at
     * once, and closing a screen does not cancel them.
     */
    fun getUserAppList() {
        CoroutineScope(Dispatchers.IO).launch { UserAppsLoader(this@DeviceInfoRepo).load() }
            .invokeOnCompletion(UserAppsErrorHandler(this))
    }

    fun getSystemAppList() {
        CoroutineScope(Dispatchers.IO).launch { SystemAppsLoader(this@DeviceInfoRepo).load() }
            .invokeOnCompletion(SystemAppsErrorHandler(this))
    }

    companion object {
        fun loadUserApps(repo: DeviceInfoRepo) = loadApps(repo, system = false)

        fun loadSystemApps(repo: DeviceInfoRepo) = loadApps(repo, system = true)

        /**
         * A package without applicationInfo is given flags of 0 and counts as a user app. An app
         * with FLAG_SYSTEM set makes the test true, so it is kept only when system is true.
         */
        private fun loadApps(repo: DeviceInfoRepo, system: Boolean): List<PackagesInfoModel> {
            val packageManager = repo.application.packageManager
            return packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
                .filter { info ->
                    val flags = info.applicationInfo?.flags ?: 0
                    (flags and ApplicationInfo.FLAG_SYSTEM != 0) == system
                }
                .map { info ->
                    val appInfo = info.applicationInfo
                    // Each field that can be missing has a fallback: the name falls back to the
                    // package name, versionName to "", and the SDK fields to 0.
                    PackagesInfoModel(
                        appName = appInfo?.loadLabel(packageManager)?.toString() ?: info.packageName,
                        packageName = info.packageName,
                        versionName = info.versionName ?: "",
                        versionCode = info.longVersionCode.toInt(),
                        icon = appInfo?.loadIcon(packageManager),
                        packageInfo = info,
                        minSdk = appInfo?.minSdkVersion ?: 0,
                        maxSdk = appInfo?.targetSdkVersion ?: 0,
                        firstInstallTime = info.firstInstallTime,
                        lastUpdatedTime = info.lastUpdateTime
                    ).apply {
                        // Where the platform refuses a figure, the field keeps its default. The data
                        // bytes already hold the cache's.
                        runCatching {
                            // queryStatsForPackage can throw, for example without usage access or
                            // for a package it cannot find. Each figure sits in its own
                            // runCatching, so one failure leaves the other figure in place.
                            val stats = repo.application.getSystemService(StorageStatsManager::class.java)
                                .queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle())
                            // For example, an app of 40 MB with 10 MB of data gives a size of 50
                            // MB.
                            size = stats.appBytes + stats.dataBytes
                        }
                        runCatching {
                            // The installer name is null for apps that were not installed by a
                            // store, and an empty string is passed in its place.
                            installerInfo = AppUtils.getInstallerAppName(packageManager.getInstallerPackageName(info.packageName) ?: "")
                        }
                    }
                }
        }
    }
}
