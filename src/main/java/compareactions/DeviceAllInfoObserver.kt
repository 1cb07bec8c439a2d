/*
 * Maps each state of one device's details onto the compare screen: loading shows the progress bar,
 * success fills the given specs list and asks CompareDetailsLoader to build once both are in, and
 * an error hides the bar and toasts the message.
 */
package compareactions

import androidx.lifecycle.Observer
import app.device.showView
import app.state.DataState
import com.deviceinfo.viewphone.information.databinding.ActivityCompareDetailsBinding
import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import com.example.deviceinfo.data.model.devicealldetail.SpecDetail
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity

/**
 * Keeps the first device's specs (or, through DeviceInfoObserver, the second's) for the comparison.
 */
open class DeviceAllInfoObserver(
    private val binding: ActivityCompareDetailsBinding,
    private val activity: VelnoNixActivity,
    private val specs: ArrayList<SpecDetail> = activity.device1Specs
) : Observer<DataState<AllDeviceInfoModel>> {
    override fun onChanged(value: DataState<AllDeviceInfoModel>) {
        when (value) {
            is DataState.Loading -> binding.progressBarDataLoading.showView()
            is DataState.Success -> {
                // Clearing first makes a repeated success replace the specs instead of appending a
                // second copy.
                specs.clear()
                specs.addAll(value.data.specDetail)
                CompareDetailsLoader.loadWhenBoth(activity)
            }
            is DataState.Error -> CompareDetailsLoader.showError(activity, value.message)
        }
    }
}
