/*
 * Shows the device name and Android version above one list of detail rows, with two tab labels,
 * software and hardware, choosing which rows the shared adapter shows. The items observer splits
 * each repository emission into two lists by category name, and each tab label recolours both
 * labels and pushes its list to the adapter. A banner ad loads only when the device has a Wi-Fi or
 * mobile connection; otherwise its frame is hidden. Back navigation likewise goes through an
 * interstitial only when online.
 */
package com.example.deviceinfo.views.activities.devicesoftwarehardwareinfo

import app.devicedetail.DeviceInfoAdapter
import app.ads.NativeAdLoader
import app.ads.OnDemandAdLoader
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.ActivityDeviceSoftwareHardwareInfoBinding
import app.device.info.DeviceInfo
import model.DeviceInfoDetailModel
import org.koin.android.ext.android.inject
import utils.AppConstants
import app.device.AppUtils
import app.devicedata.DeviceInfoViewModel

class DeviceSoftwareHardwareInfoActivity : BaseActivity() {

    private val binding by lazy { ActivityDeviceSoftwareHardwareInfoBinding.inflate(layoutInflater) }

    private val viewModel: DeviceInfoViewModel by inject()
    private val adapter by lazy { DeviceInfoAdapter() }
    /**
     * Rows whose category equals AppConstants.SOFTWARE_ITEMS, shown by the software tab and
     * rebuilt on each items emission.
     */
    private var deviceItems = ArrayList<DeviceInfoDetailModel>()
    /**
     * Rows of every other category, shown by the hardware tab.
     */
    private var secondaryItems = ArrayList<DeviceInfoDetailModel>()

    override fun onBackPressed() {
        // When online, leaving goes through an interstitial ad first
        if (AppUtils.hasWifiOrMobileConnection(this@DeviceSoftwareHardwareInfoActivity)) {
            // Only the second callback finishes the activity; the other two do nothing.
            OnDemandAdLoader.showOnDemandInterstitial(this@DeviceSoftwareHardwareInfoActivity, {}, { finish() }, {})
        } else {
            finish()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val activityBinding = binding
        if (AppUtils.hasWifiOrMobileConnection(this@DeviceSoftwareHardwareInfoActivity))
            NativeAdLoader.loadBannerAd(this@DeviceSoftwareHardwareInfoActivity, activityBinding.adFrameLayout, getString(R.string.detail_bottom_banner))
        else
            activityBinding.adFrameLayout.visibility = View.GONE

        // The software tab starts highlighted because the observer always pushes the software list
        // to the adapter first.
        updateTabColors(true)
        activityBinding.apply {
            tvDeviceName.text = DeviceInfo.getDeviceName()
            // Falls back to fixed text when RELEASE is null.
            Build.VERSION.RELEASE?.let { version -> tvAndroidVersion.text = "Android $version" } ?: run {
                tvAndroidVersion.text = "Android 11"
            }
            rvDeviceDetail.adapter = adapter
            getItems()
            tvSoftware.setOnClickListener(AppUtils.ClickAction {
                updateTabColors(true)
                adapter.addItems(deviceItems)
            })
            tvHardware.setOnClickListener(AppUtils.ClickAction {
                updateTabColors(false)
                adapter.addItems(secondaryItems)
            })
            ivBackAllDeviceDetailInfor.setOnClickListener(AppUtils.ClickAction { finish() })
        }
    }

    /**
     * As an extension on this class it runs with the activity as receiver, and both observers are
     * bound to the activity's lifecycle.
     */
    private fun DeviceSoftwareHardwareInfoActivity.getItems() {
        viewModel.deviceInfoRepo.also { repo ->
            repo.itemsLiveData.observe(this@DeviceSoftwareHardwareInfoActivity) { items ->
                deviceItems.clear()
                // Both lists are cleared first, so each emission replaces the earlier rows instead
                // of adding to them.
                secondaryItems.clear()
                // Example: one category equal to SOFTWARE_ITEMS holding 3 rows and one other
                // category holding 2 rows give 3 software rows and 2 hardware rows, each list in
                // emission order.
                items.onEach { item ->
                    item.detailItems.onEach { detailItem ->
                        when (item.categoryName) {
                            AppConstants.SOFTWARE_ITEMS -> deviceItems.add(detailItem)
                            else -> secondaryItems.add(detailItem)
                        }
                    }
                }
                // Shows the software list after every update, whichever tab is highlighted at that
                // moment.
                adapter.addItems(deviceItems)
            }
            repo.errorLiveData.observe(this@DeviceSoftwareHardwareInfoActivity) { message ->
                if (message.isNullOrEmpty()) return@observe
                // Adds one placeholder row to the software list, without clearing it, and shows
                // that list.
                deviceItems.add(DeviceInfoDetailModel(data = resources.getString(R.string.can_not_fetch_data)))
                adapter.addItems(deviceItems)
            }
        }
    }

    /**
     * Gives the selected colour to the chosen tab label and the unselected colour to the other
     * one.
     */
    fun updateTabColors(isSoftwareTabSelected: Boolean) {
        if (isSoftwareTabSelected) {
            binding.tvSoftware.setTextColor(ContextCompat.getColor(this, R.color.colorSoftwareHardwareSelected))
            binding.tvHardware.setTextColor(ContextCompat.getColor(this, R.color.colorSoftwareHardwareUnSelected))
        } else {
            binding.tvSoftware.setTextColor(ContextCompat.getColor(this, R.color.colorSoftwareHardwareUnSelected))
            binding.tvHardware.setTextColor(ContextCompat.getColor(this, R.color.colorSoftwareHardwareSelected))
        }
    }
}
