/*
 * Lists installed user or system apps, sorts them by a chosen field and shows one app's details in
 * a bottom sheet. The view model's showUserApps flag picks which repository LiveData to observe
 * and which loader to start, and each emitted list replaces installedApps and refreshes the apps
 * adapter. The filter row's callback reorders installedApps in place and hands it back to the
 * adapter. A banner loads only when a network connection exists, and back goes through an
 * on-demand interstitial when online.
 */
package com.example.deviceinfo.views.activities.allappsactivity

import adapters.AppDetailsAdapter
import adapters.AppsAdapter
import adapters.FilterAdapter
import app.ads.NativeAdLoader.loadBannerAd
import app.ads.OnDemandAdLoader.showOnDemandInterstitial
import android.os.Bundle
import android.view.View
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.ActivityAllAppsBinding
import com.deviceinfo.viewphone.information.databinding.DetailSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import model.PackagesInfoModel
import org.koin.android.ext.android.inject
import app.device.AppUtils
import app.device.FileSizeFormatter
import app.devicedata.DeviceInfoViewModel
import app.appdetails.AppSelectionHandler

class AllAppsActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding : ActivityAllAppsBinding by lazy {
        ActivityAllAppsBinding.inflate(layoutInflater)
    }

    var isFirstLoad = true
    /**
     * Working copy of the shown apps; replaced on each emission and sorted in place by the filter
     * callback.
     */
    var installedApps = ArrayList<PackagesInfoModel>()
    val appsAdapter by lazy {
        AppsAdapter()
    }

    private val filterAdapter : FilterAdapter by lazy {
        FilterAdapter()
    }

    var appNames = ArrayList<String>()

    var sizeList = ArrayList<String>()
    var lastUseList = ArrayList<String>()
    var screenOpenedList = ArrayList<String>()
    var dateList = ArrayList<String>()
    var nameList = ArrayList<String>()
    var filteredApps = ArrayList<String>()

    /**
     * Resolved through Koin the first time it is read.
     */
    val viewModel : DeviceInfoViewModel by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.adFrameLayout.apply {
            // Without a connection the ad frame is hidden so it takes no space.
            if (AppUtils.hasWifiOrMobileConnection(this@AllAppsActivity)){
                loadBannerAd(this@AllAppsActivity, this, getString(R.string.detail_bottom_banner))
            }else{
                visibility = View.GONE
            }
        }

        binding.rvApps.adapter = appsAdapter
        binding.rvFilterApps.adapter = filterAdapter
        // These five labels are the keys the filter callback matches on, so a label added here
        // needs a matching branch there.
        filterAdapter.submitList(arrayListOf(
            resources.getString(R.string.textSize),
            resources.getString(R.string.textLastUse),
            resources.getString(R.string.textScreenOpened),
            resources.getString(R.string.textDate),
            resources.getString(R.string.textName)
        ))

        viewModel.showUserApps.observe(this) {
            // True lists the user apps and false the system apps, as the home card that opened
            // this screen set it.
            val repo = viewModel.deviceInfoRepo
            val appsLiveData = if (it) repo.userAppsLiveData else repo.systemAppsLiveData
            // Copying each emitted list into a new ArrayList lets sorting reorder installedApps
            // without touching the list the LiveData holds.
            appsLiveData.observe(this) { apps ->
                installedApps = ArrayList(apps)
                appsAdapter.setList(installedApps)
            }
            // Starts the load that matches the flag; its result reaches the observer attached
            // above.
            if (it) repo.getUserAppList() else repo.getSystemAppList()
        }

        // Builds six strings in a fixed order (name, formatted size, install date, version,
        // package, launch count), which the detail sheet lists in that order.
        appsAdapter.selectedItem = {

            val items = arrayListOf(
                it.appName,
                FileSizeFormatter.formatSize(it.size),
                AppUtils.formatDate(it.firstInstallTime),
                it.versionName,
                it.packageName,
                AppUtils.getAppLaunchCount(this, it.packageName).toString()
            )

            showAppDetails(items)

        }
        appsAdapter.onAppSelected = AppSelectionHandler(this)

        // sortType is checked only against the low-to-high label, and any other value sorts
        // descending; for example Size with low-to-high puts the smallest app first, otherwise the
        // largest. A filterType matching no branch leaves the order as it was, but the list is
        // still passed back to the adapter.
        filterAdapter.filterBySelection = { filterType: String, sortType: String ->

            when(filterType){
                resources.getString(R.string.textSize) -> {
                    when(sortType){
                        resources.getString(R.string.textLowToHigh) -> installedApps.sortBy { it.size }
                        else -> installedApps.sortByDescending { it.size }
                    }
                }

                resources.getString(R.string.textLastUse) -> {
                    when(sortType){
                        // The last-use choice orders by lastUpdatedTime.
                        resources.getString(R.string.textLowToHigh) -> installedApps.sortBy { it.lastUpdatedTime }
                        else -> installedApps.sortByDescending { it.lastUpdatedTime }
                    }
                }

                resources.getString(R.string.textScreenOpened) -> {
                    when(sortType){
                        // sortBy calls this selector on every comparison, so the launch count is
                        // looked up again many times during one sort.
                        resources.getString(R.string.textLowToHigh) -> installedApps.sortBy { AppUtils.getAppLaunchCount(this, it.packageName) }
                        else -> installedApps.sortByDescending { AppUtils.getAppLaunchCount(this, it.packageName) }
                    }
                }

                resources.getString(R.string.textDate) -> {
                    when(sortType){
                        resources.getString(R.string.textLowToHigh) -> installedApps.sortBy { it.firstInstallTime }
                        else -> installedApps.sortByDescending { it.firstInstallTime }
                    }
                }

                resources.getString(R.string.textName) -> {
                    when(sortType){
                        resources.getString(R.string.textLowToHigh) -> installedApps.sortBy { it.appName }
                        else -> installedApps.sortByDescending { it.appName }
                    }
                }
            }

            val list = installedApps
            appsAdapter.setList(list)

        }

        // Going through onBackPressed gives the back icon the same ad-then-finish path as the
        // system back.
        binding.ivBackAllAppsFragment.setOnClickListener(
            AppUtils.ClickAction {
                onBackPressed()
            }
        )
    }

    override fun onBackPressed() {
        // Online, finish is passed as the second callback of the interstitial call; offline the
        // screen finishes at once.
        if (AppUtils.hasWifiOrMobileConnection(this)) {
            showOnDemandInterstitial(
                this,
                {},
                {
                    finish()
                },
                {})
        } else {
            finish()
        }
    }

    // Shows the details of the selected app in a bottom sheet.
    fun showAppDetails(list: ArrayList<String>) {
        // Each call builds a new binding, adapter and dialog, so every tap opens a fresh sheet.
        val bindingDetailSheet by lazy { DetailSheetBinding.inflate(layoutInflater) }
        val adapter by lazy { AppDetailsAdapter() }
        val bottomSheetDialog = BottomSheetDialog(this, R.style.MyBottomSheetStyleAllApps)
        bottomSheetDialog.setContentView(bindingDetailSheet.root)
        // The list is submitted before the adapter is attached; the sheet only shows once the
        // dialog is opened below.
        adapter.submitList(list)
        bindingDetailSheet.rvAppDetails.adapter = adapter
        bottomSheetDialog.show()
    }

    companion object{
        const val DEFAULT_POSITION = 0

        // Lists one of the sections AppSelectionHandler collected in the same sheet as the details.
        fun showSortDialog(activity: AllAppsActivity, list: ArrayList<String>) = activity.showAppDetails(list)
    }


}
