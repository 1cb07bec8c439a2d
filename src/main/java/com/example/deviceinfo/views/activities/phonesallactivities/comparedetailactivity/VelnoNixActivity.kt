/*
 * Shows a side-by-side comparison of two devices. The binding is inflated and checked first. The
 * two device names and images are then taken from the injected DeviceSettingsViewModel, with Glide
 * loading each image and showing a placeholder drawable meanwhile. If the network is available, a
 * request coroutine is started on the IO dispatcher. Whether or not it is, two observers watch the
 * device info streams of AllDevicesViewModel, and each receives the binding and the activity. The
 * comparison state in DeviceSettingsViewModel is reset in onBackPressed before the activity
 * finishes.
 */
package com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.ui.BaseActivity
import com.bumptech.glide.Glide
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.data.model.devicealldetail.SpecDetail
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.velnonix.BackPressAction
import compareactions.DeviceAllInfoObserver
import compareactions.DeviceInfoObserver
import app.velnonix.NoOpAction
import app.velnonix.RequestApiCoroutine
import comparelist.SpecsAdapter
import com.deviceinfo.viewphone.information.databinding.ActivityCompareDetailsBinding
import app.devicedata.AllDevicesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.device.AppUtils
import app.viewmodel.DeviceSettingsViewModel

class VelnoNixActivity : BaseActivity() {

    /**
     * Built on first access in onCreate. Each id is stored in missingId just before its lookup, so
     * the exception names the first absent view in this order. clMain, the guidelines, llDevice1,
     * llDevice2 and materialDivider are only checked for presence. The binding keeps the root,
     * which must be a ConstraintLayout, plus the back icon, both device images, the progress bar,
     * the list and both name texts.
     */
    val binding: ActivityCompareDetailsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_compare_details, null, false)
        // Binds every required view; the id of the first missing one is reported
        var missingId = R.id.clMain
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clMain) != null) {
            missingId = R.id.gdEnd
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.gdEnd) != null) {
                missingId = R.id.gdStart
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.gdStart) != null) {
                    missingId = R.id.gdTop
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.gdTop) != null) {
                        missingId = R.id.ivBackAllDeviceDetailInfor
                        val ivBack = ViewBindings.findChildViewById<ShapeableImageView>(
                            view,
                            R.id.ivBackAllDeviceDetailInfor
                        )
                        if (ivBack != null) {
                            missingId = R.id.ivDevice1
                            val ivDevice1 =
                                ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivDevice1)
                            if (ivDevice1 != null) {
                                missingId = R.id.ivDevice2
                                val ivDevice2 =
                                    ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivDevice2)
                                if (ivDevice2 != null) {
                                    missingId = R.id.llDevice1
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDevice1) != null) {
                                        missingId = R.id.llDevice2
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDevice2) != null) {
                                            missingId = R.id.materialDivider
                                            if (ViewBindings.findChildViewById<MaterialDivider>(
                                                    view,
                                                    R.id.materialDivider
                                                ) != null
                                            ) {
                                                missingId = R.id.progressBarDataLoading
                                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(
                                                    view,
                                                    R.id.progressBarDataLoading
                                                )
                                                if (progressBar != null) {
                                                    missingId = R.id.recyclerviewDevicesDetail
                                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(
                                                        view,
                                                        R.id.recyclerviewDevicesDetail
                                                    )
                                                    if (recyclerView != null) {
                                                        missingId = R.id.tvDevice1Name
                                                        val device1Name =
                                                            ViewBindings.findChildViewById<MaterialTextView>(
                                                                view,
                                                                R.id.tvDevice1Name
                                                            )
                                                        if (device1Name != null) {
                                                            missingId = R.id.tvDevice2Name
                                                            val device2Name =
                                                                ViewBindings.findChildViewById<MaterialTextView>(
                                                                    view,
                                                                    R.id.tvDevice2Name
                                                                )
                                                            if (device2Name != null) {
                                                                return@lazy ActivityCompareDetailsBinding(
                                                                    view as ConstraintLayout,
                                                                    ivBack,
                                                                    ivDevice1,
                                                                    ivDevice2,
                                                                    progressBar,
                                                                    recyclerView,
                                                                    device1Name,
                                                                    device2Name
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the last stored id is turned into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both view models come from Koin's inject rather than a view model delegate, so their
     * lifetime follows their Koin definitions and not this activity.
     */
    val viewModel: AllDevicesViewModel by inject()

    val compareViewModel: DeviceSettingsViewModel by inject()

    val device1Specs = arrayListOf<SpecDetail>()
    val device2Specs = arrayListOf<SpecDetail>()

    val adapter by lazy { SpecsAdapter() }
    /**
     * resetState is called before finish so the injected comparison state is reset when the screen
     * is closed by system back; super is not called.
     */
    override fun onBackPressed() {
        compareViewModel.resetState()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            // The device id values are passed to Glide as the load model, and the compare icon
            // placeholder shows while each image loads.
            tvDevice1Name.text = compareViewModel.device1Name
            Glide.with(this@VelnoNixActivity).load(compareViewModel.device1Id)
                .placeholder(R.drawable.ic_device_icon_compare).into(ivDevice1)
            tvDevice2Name.text = compareViewModel.device2Name
            Glide.with(this@VelnoNixActivity).load(compareViewModel.device2Id)
                .placeholder(R.drawable.ic_device_icon_compare).into(ivDevice2)
        }
        // The request is given NoOpAction as its onRequestDone action.
        val onRequestDone = NoOpAction
        // Offline, no request is started and no message is shown; the observers below are still
        // registered.
        if (AppUtils.isNetworkAvailable(this@VelnoNixActivity)) {
            // The coroutine runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when
            // the activity is destroyed. invokeSuspend is called directly on a new
            // RequestApiCoroutine built with this activity.
            lifecycleScope.launch(Dispatchers.IO) {
                RequestApiCoroutine(this@VelnoNixActivity, onRequestDone).invokeSuspend()
            }
        }
        // Registered right after the request is launched but not tied to it. With this activity as
        // lifecycle owner, each observer gets values only while the activity is started and is
        // removed on destroy.
        viewModel.deviceInfo.observe(this, DeviceInfoObserver(binding, this))
        viewModel.deviceAllInfo.observe(this, DeviceAllInfoObserver(binding,this))
        // The back icon is handled by BackPressAction wrapped in AppUtils.ClickAction, not by
        // onBackPressed directly.
        binding.ivBackAllDeviceDetailInfor.setOnClickListener (AppUtils.ClickAction(BackPressAction(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only logs the destroy event under a fixed tag, after the superclass teardown.
        Log.d("lkjhgfghjik", "onDestroy: ")
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
