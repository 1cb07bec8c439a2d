/*
 * Handles a tap on an app by gathering its package details off the main thread and then showing
 * them in a bottom sheet. invoke starts an IO coroutine that queries PackageManager once per
 * component kind and refills seven lists owned by the activity. When that job completes, a Main
 * coroutine on the activity's lifecycle scope builds the sheet. It shows or hides each section
 * button by whether that section's list has entries, then wires the buttons. The mutex is taken
 * before the first list is cleared and released only after the sheet is shown.
 */
package app.appdetails

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import app.device.AppUtils
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import model.PackagesInfoModel

/**
 * Implements the function type (Int, PackagesInfoModel) -> Unit, so an instance can be passed
 * wherever such a callback is expected.
 */
class AppSelectionHandler(
    private val activity: AllAppsActivity
) : (Int, PackagesInfoModel) -> Unit {
    // Held from a selection's first clear until its sheet is shown, so a second selection does not
    // clear or fill the activity's lists meanwhile.
    private val listsLock = Mutex()

    override fun invoke(
        position: Int,
        model: PackagesInfoModel
    ) {

        // A new IO scope with no parent job is created on each call; the returned Job is kept only
        // so the completion handler below can be attached to it.
        val apiCall = CoroutineScope(Dispatchers.IO).launch {
            // lock() is called with no owner, which lets the Main coroutine below release it; a
            // second selection suspends here until that happens.
            listsLock.lock()
            val packageName = model.packageName

            // Activities
            activity.sizeList.clear()
            // sizeList receives the activity class names. Each block clears its list before
            // querying, so a failed lookup leaves the list empty rather than holding the previous
            // app's entries.
            try {
                // Without GET_ACTIVITIES, activities is null.
                val pkgInfo = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                // activities is an array, so names are added in the order it returns them, each
                // after passing through shortName().
                pkgInfo.activities?.forEach {
                    activity.sizeList += it.name.shortName()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that cannot be found leaves sizeList empty, and the generic catch
                // below silently swallows any other failure.
                e.printStackTrace()
            } catch (e: Exception) {
            }

            // Permissions
            activity.appNames.clear()
            // appNames receives the requested permission strings. Here and in the services,
            // providers and receivers blocks, only NameNotFoundException is caught.
            try {
                // requestedPermissions is null when the app requests none.
                val packageInfo = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                packageInfo.requestedPermissions?.forEach {
                    activity.appNames += it.shortName()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Services
            activity.lastUseList.clear()
            try {
                val packageInfo = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES)
                // lastUseList receives the service class names; services is null when the package
                // declares no services.
                packageInfo.services?.forEach {
                    activity.lastUseList += it.name.shortName()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Providers
            activity.nameList.clear()
            try {
                val packageInfo = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
                // nameList receives the content provider class names.
                packageInfo.providers?.forEach {
                    activity.nameList += it.name.shortName()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Receivers
            activity.dateList.clear()
            try {
                val packageInfo = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS)
                // dateList receives the broadcast receiver class names.
                packageInfo.receivers?.forEach {
                    activity.dateList += it.name.shortName()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Features
            try {
                activity.filteredApps.clear()
                // GET_CONFIGURATIONS is the flag that makes reqFeatures available.
                val packageInfo = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
                val features = packageInfo.reqFeatures
                if (features != null && features.isNotEmpty()) {
                    for (feature in features) {
                        // A FeatureInfo with a null name, such as an OpenGL ES version
                        // requirement, is stored as an empty entry, so it still counts toward
                        // showing the Features button.
                        if (feature.name == null) {
                            activity.filteredApps.add("")
                        } else {
                            activity.filteredApps.add(feature.name)
                        }
                    }
                }
            } catch (e: Exception) {
            }

            // Native Libraries
            try {
                activity.screenOpenedList.clear()
                // screenOpenedList receives the file names in the app's native library directory;
                // only applicationInfo is read from this result.
                val appInfo = activity.packageManager.getPackageInfo(model.packageName, PackageManager.GET_SHARED_LIBRARY_FILES).applicationInfo
                val libDir = File(appInfo.nativeLibraryDir)
                // listFiles() returns null when the directory is missing or unreadable. A null
                // nativeLibraryDir makes File() throw, and the catch swallows that. In both cases
                // the list stays empty.
                val libs = libDir.listFiles()
                if (libs != null && libs.isNotEmpty()) {
                    for (so in libs) activity.screenOpenedList.add(so.name)
                }
            } catch (e: Exception) {
            }
        }

        // Show the details sheet once the package info has been collected
        apiCall.invokeOnCompletion {
            // This runs when the IO job ends, whether it ended normally or not. It moves to the
            // main thread because views and dialogs must be touched there.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // Inflate the bottom-sheet content lazily
                val binder by lazy(AppDetailsSheetInflater(activity))
                val dialog  = BottomSheetDialog(activity, R.style.MyBottomSheetStyle)
                dialog.setContentView(binder.root)

                // Populate every field from the chosen model
                with(binder) {
                    appNameText.text      = model.appName
                    packageNameText.text  = model.packageName
                    // If the string resource reads "Version" and versionName is "2.1", the text
                    // becomes "Version 2.1".
                    versionText.text      = appNameText.context.resources
                        .getString(R.string.textVersion) + " ${model.versionName}"
                    // For example, versionName "2.1" and versionCode 21 give "2.1(21)".
                    versionCodeText.text  = "${model.versionName}(${ model.versionCode})"
                    minSdkText.text       = AppUtils.getAndroidVersionName(model.minSdk)
                    maxSdkText.text       = AppUtils.getAndroidVersionName(model.maxSdk)
                    firstInstallText.text = AppUtils.formatDate(model.firstInstallTime)
                    lastUpdatedText.text  = AppUtils.formatDate(model.lastUpdatedTime)
                    installerText.text    = model.installerInfo
                }

                val iconBin = model.icon
                // A null icon falls back to the launcher background drawable.
                if (iconBin == null) {
                    binder.iconView.setImageResource(R.drawable.ic_launcher_background)
                } else {
                    binder.iconView.setImageDrawable(iconBin)
                }

                // Show only the sections that have entries
                if (activity.isFirstLoad) {
                    AppUtils.showView(binder.btnShareApp)
                } else {
                    AppUtils.hideView(binder.btnShareApp)
                }
                if (activity.appNames.isNotEmpty()) {
                    AppUtils.showView(binder.btnPermission)
                } else {
                    AppUtils.hideView(binder.btnPermission)
                }
                if (activity.sizeList.isNotEmpty()) {
                    AppUtils.showView(binder.btnActivities)
                } else {
                    AppUtils.hideView(binder.btnActivities)
                }
                if (activity.lastUseList.isNotEmpty()) {
                    AppUtils.showView(binder.btnServices)
                } else {
                    AppUtils.hideView(binder.btnServices)
                }
                if (activity.nameList.isNotEmpty()) {
                    AppUtils.showView(binder.btnProviders)
                } else {
                    AppUtils.hideView(binder.btnProviders)
                }
                if (activity.dateList.isNotEmpty()) {
                    AppUtils.showView(binder.btnReceivers)
                } else {
                    AppUtils.hideView(binder.btnReceivers)
                }
                if (activity.screenOpenedList.isNotEmpty()) {
                    AppUtils.showView(binder.btnNative)
                } else {
                    AppUtils.hideView(binder.btnNative)
                }
                if (activity.filteredApps.isNotEmpty()) {
                    AppUtils.showView(binder.btnFeatures)
                } else {
                    AppUtils.hideView(binder.btnFeatures)
                }

                // Button wiring
                AppUtils.setSafeClickListener(binder.btnShareApp, ShareAppAction(activity, model))
                AppUtils.setSafeClickListener(binder.ivSetting, OpenAppSettingsAction(activity, model))
                AppUtils.setSafeClickListener(binder.btnPermission, ApplyFirstFilter(activity))
                AppUtils.setSafeClickListener(binder.btnActivities, ApplySecondFilter(activity))
                AppUtils.setSafeClickListener(binder.btnServices, ApplyThirdFilter(activity))
                AppUtils.setSafeClickListener(binder.btnReceivers, ApplyFourthFilter(activity))
                AppUtils.setSafeClickListener(binder.btnProviders, ApplyFifthFilter(activity))
                AppUtils.setSafeClickListener(binder.btnFeatures) {
                    AllAppsActivity.showSortDialog(activity, activity.filteredApps)
                }
                AppUtils.setSafeClickListener(binder.btnNative) {
                    AllAppsActivity.showSortDialog(activity, activity.screenOpenedList)
                }

                // show() comes before unlock, so a waiting selection cannot clear the lists until
                // this sheet has been populated and shown.
                dialog.show()
                listsLock.unlock()
            }
        }
    }
}
