package compareactions

import androidx.lifecycle.Observer
import app.device.showView
import app.state.DataState
import com.deviceinfo.viewphone.information.databinding.ActivityCompareDetailsBinding
import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity

/**
 * Keeps the second device's specs for the comparison.
 */
class DeviceInfoObserver(
    private val binding: ActivityCompareDetailsBinding,
    private val activity: VelnoNixActivity
) : Observer<DataState<AllDeviceInfoModel>> {
    override fun onChanged(value: DataState<AllDeviceInfoModel>) {
        when (value) {
            is DataState.Loading -> binding.progressBarDataLoading.showView()
            is DataState.Success -> {
                activity.device2Specs.clear()
                activity.device2Specs.addAll(value.data.specDetail)
                CompareDetailsLoader.loadWhenBoth(activity)
            }
            is DataState.Error -> CompareDetailsLoader.showError(activity, value.message)
        }
    }
}
