/*
 * Shows the devices of one brand in a list. On creation the screen inflates and checks its layout,
 * reads the brand id and name from the injected phone view model, puts the name in the title,
 * attaches the adapter and starts loading. Loading happens only when the network is available and
 * at most once per activity instance. It marks the view model state as Loading, launches the fetch
 * in the view model's scope, and observes the result through a callback that receives the loaded
 * model. The adapter's load-more and item-click hooks and the back button are wired after loading
 * has begun.
 */
package com.example.deviceinfo.views.activities.phonesallactivities.brands

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.ui.BaseActivity
import brandactions.BackClickAction
import brandactions.DevicesLoadedConsumer
import brandactions.DevicesObserver
import brandactions.OnItemClickListener
import brandactions.OnLoadMoreListener
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.AllDevicesModel
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.databinding.ActivityBrandsAllDevicesBinding
import app.devicedata.AllDevicesViewModel
import app.devices.ui.DevicesAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import phones.data.PhoneViewModel
import app.state.DataState
import app.device.AppUtils
import app.device.AppUtils.setSafeClickListener
import app.device.showView

class BrandsAllDevicesActivity : BaseActivity() {

    /**
     * Becomes true after the first call made while online, so later online calls neither fetch
     * again nor register a second observer. An offline call leaves it false, so a later call can
     * still start loading.
     */
    private var loadingStarted = false
    /**
     * Built on first access, which is setContentView in onCreate. The layout is inflated with no
     * parent, and each id is stored in missingId before its lookup, so if gdStart were absent the
     * exception would name gdStart, not gdEnd. The three guidelines are only checked for presence
     * and are not kept in the binding. The root must be a ConstraintLayout or the cast fails.
     */
    val binding: ActivityBrandsAllDevicesBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_brands_all_devices, null, false)
        // Binds every required view; the id of the first missing one is reported
        var missingId = R.id.gdEnd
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
                        missingId = R.id.progressBarDataLoading
                        val progressBar =
                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarDataLoading)
                        if (progressBar != null) {
                            missingId = R.id.recyclerviewDevices
                            val recyclerView =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerviewDevices)
                            if (recyclerView != null) {
                                missingId = R.id.tvAppsName
                                val tvAppsName =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvAppsName)
                                if (tvAppsName != null) {
                                    return@lazy ActivityBrandsAllDevicesBinding(
                                        view as ConstraintLayout,
                                        ivBack,
                                        progressBar,
                                        recyclerView,
                                        tvAppsName
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last stored id into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val allDeviceViewModel: AllDevicesViewModel by viewModel()
    /**
     * Both start empty and are filled from brandViewModel in onCreate before loading starts.
     */
    var brandId = ""
     var brandName = ""
    private val brandViewModel: PhoneViewModel by inject()

    val allDeviceAdapter by lazy { DevicesAdapter() }


    /**
     * onStateChanged is not called here directly; it is wrapped, together with this activity, in
     * the DevicesObserver registered on brandAllDevices.
     */
    private fun loadDevices(id: String, onStateChanged: (AllDevicesModel?) -> Unit) {

        if (AppUtils.isNetworkAvailable(this)) {
            if (!loadingStarted) {

                binding.progressBarDataLoading.showView()
                allDeviceViewModel.mutableBrandAllDevices.value = DataState.Loading

                // The fetch runs in the view model's scope rather than the activity's, and
                // exceptions it throws are passed to AppUtils.exceptionHandler.
                allDeviceViewModel.viewModelScope
                    .launch(AppUtils.exceptionHandler) {
                        allDeviceViewModel.fetchBrandAllDevices(id)
                    }

                // With this activity as lifecycle owner, the observer gets values only while the
                // activity is started and is removed when it is destroyed.
                allDeviceViewModel.brandAllDevices.observe(
                    this,
                    DevicesObserver(this, onStateChanged)
                )
            }
            loadingStarted = true
        } else {
            // Offline: the spinner is hidden, a toast asks the user to check the connection, and
            // nothing is fetched.
            binding.progressBarDataLoading.visibility = View.GONE
            AppUtils.showToast(this, resources.getString(R.string.textCheckYourInternet))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If brandUrl or brandName is null, toString() yields the text "null", which is then used
        // as the id or shown as the title.
        brandId = brandViewModel.brandUrl.toString()
        brandName = brandViewModel.brandName.toString()

        binding.tvAppsName.text = brandName
        binding.recyclerviewDevices.adapter = allDeviceAdapter

        loadDevices(brandId, DevicesLoadedConsumer(this))

        allDeviceAdapter.onLoadMore = OnLoadMoreListener(this)
        allDeviceAdapter.onItemClick = OnItemClickListener(this)

        AppUtils.setSafeClickListener(binding.ivBackAllDeviceDetailInfor, BackClickAction(this))
    }

    override fun onBackPressed() {
        // Finishes directly without calling super.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
