/*
 * Shows the detail screen for one phone. onCreate inflates the view binding and passes the name,
 * url and image held by the injected PhoneViewModel to PhoneDetailBinder. It then wires the back
 * icon to PhoneBackAction.
 */
package com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail

import android.os.Bundle
import com.deviceinfo.viewphone.information.databinding.ActivityPhonesAllDetailBinding
import app.base.ui.BaseActivity
import app.devicedata.AllDevicesViewModel
import app.devicedetail.DeviceInfoAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import phonedetail.PhoneBackAction
import phonedetail.PhoneDetailBinder
import phones.data.PhoneViewModel
import app.device.AppUtils

class PhonesAllDetailActivity: BaseActivity(){
    /**
     * Inflated once on first access, so setContentView and the binder work on the same view tree.
     */
    private val binding by lazy { ActivityPhonesAllDetailBinding.inflate(layoutInflater) }
    private val viewModel: PhoneViewModel by inject()
    val allDevicesViewModel: AllDevicesViewModel by viewModel()
    val detailsAdapter by lazy { DeviceInfoAdapter() }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Details come from the device name, url and image held by the injected PhoneViewModel,
        // not from intent extras.
        PhoneDetailBinder(this, binding).bind(viewModel.deviceName, viewModel.deviceUrl, viewModel.deviceImage)
        // The back action is built with this activity and attached through
        // AppUtils.setSafeClickListener.
        AppUtils.setSafeClickListener(binding.ivBackAllDeviceDetailInfor, PhoneBackAction(this))
    }
    /**
     * Back only finishes this activity.
     */
    override fun onBackPressed() { finish() }

}
