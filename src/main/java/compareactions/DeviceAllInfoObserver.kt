package compareactions

import androidx.lifecycle.Observer
import app.device.showView
import app.state.DataState
import com.deviceinfo.viewphone.information.databinding.ActivityCompareDetailsBinding
import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity

/**
 * Keeps the first device's specs for the comparison.
 */
class DeviceAllInfoObserver(
    private val binding: ActivityCompareDetailsBinding,
    private val activity: VelnoNixActivity
) : Observer<DataState<AllDeviceInfoModel>> {
    override fun onChanged(value: DataState<AllDeviceInfoModel>) {
        when (value) {
            is DataState.Loading -> binding.progressBarDataLoading.showView()
            is DataState.Success -> {
                activity.device1Specs.clear()
                activity.device1Specs.addAll(value.data.specDetail)
                CompareDetailsLoader.loadWhenBoth(activity)
            }
            is DataState.Error -> CompareDetailsLoader.showError(activity, value.message)
        }
    }
}
