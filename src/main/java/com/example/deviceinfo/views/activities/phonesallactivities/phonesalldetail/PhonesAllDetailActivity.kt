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
     * Lazy so the binding is inflated on first use in onCreate; layoutInflater needs the
     * activity's window, which is not there during construction.
     */
    private val binding by lazy { ActivityPhonesAllDetailBinding.inflate(layoutInflater) }
    private val viewModel: PhoneViewModel by inject()
    val repository: AllDevicesViewModel by viewModel()
    val detailsProvider by lazy { DeviceInfoAdapter() }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Details come from the query, filter and sort text held by the injected PhoneViewModel,
        // not from intent extras.
        PhoneDetailBinder(this, binding).bind(viewModel.queryText, viewModel.filterText, viewModel.sortText)
        AppUtils.setSafeClickListener(binding.ivBackAllDeviceDetailInfor, PhoneBackAction(this))
    }
    override fun onBackPressed() { finish() }

}
