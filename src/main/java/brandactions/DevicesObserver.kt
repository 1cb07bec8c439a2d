/*
 * Turns the brand devices load's states into screen changes. On Success the progress bar is left
 * as it is, so hiding it falls to onLoaded, as DevicesLoadedConsumer does. Only Error hides it
 * here.
 */
package brandactions

import androidx.lifecycle.Observer
import app.device.AppUtils
import app.device.hideView
import app.device.showView
import app.state.DataState
import com.example.deviceinfo.views.activities.phonesallactivities.brands.BrandsAllDevicesActivity
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.AllDevicesModel

/**
 * Hands each loaded page to onLoaded; shows the spinner while loading and the reason on failure.
 */
class DevicesObserver(
    private val activity: BrandsAllDevicesActivity,
    private val onLoaded: (AllDevicesModel?) -> Unit
) : Observer<DataState<AllDevicesModel>> {
    override fun onChanged(value: DataState<AllDevicesModel>) {
        when (value) {
            is DataState.Loading -> activity.binding.progressBarDataLoading.showView()
            is DataState.Success -> onLoaded(value.data)
            is DataState.Error -> {
                // Hidden before the toast, so a failed request does not leave the spinner running.
                activity.binding.progressBarDataLoading.hideView()
                AppUtils.showToast(activity, value.message)
            }
        }
    }
}
