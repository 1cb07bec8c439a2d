/*
 * Fills the phone detail screen in two steps. bind sets the name and the image at once, attaches
 * the activity's details adapter, subscribes this object to the view model's device detail data
 * and starts the fetch for the given url. Each state of that fetch then arrives in onChanged,
 * which turns the progress bar on or off and either hands the specs to the adapter or shows the
 * error as a toast.
 */
package phonedetail

import androidx.lifecycle.Observer
import app.device.AppUtils
import app.device.hideView
import app.device.showView
import app.state.DataState
import com.bumptech.glide.Glide
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.ActivityPhonesAllDetailBinding
import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity

/**
 * Shows one device: its name and image at once, then its specs by category once the server sends
 * them.
 */
class PhoneDetailBinder(
    private val activity: PhonesAllDetailActivity,
    private val binding: ActivityPhonesAllDetailBinding
) : Observer<DataState<AllDeviceInfoModel>> {

    fun bind(name: String?, url: String?, image: String?) {
        binding.tvDeviceName.text = name
        Glide.with(activity).load(image).placeholder(R.drawable.ic_placeholder_phoness).into(binding.ivDevice)
        binding.recyclerviewDeviceDetail.adapter = activity.detailsAdapter
        // The observer is tied to the activity's lifecycle, so states stop arriving once the
        // activity is destroyed.
        activity.allDevicesViewModel.deviceAllInfo.observe(activity, this)
        // A null url turns into the text "null" through toString, so the fetch still runs with
        // that text.
        activity.allDevicesViewModel.fetchDeviceDetail(url.toString())
    }

    override fun onChanged(value: DataState<AllDeviceInfoModel>) {
        when (value) {
            is DataState.Loading -> binding.progressBarDataLoading.showView()
            is DataState.Success -> {
                binding.progressBarDataLoading.hideView()
                // The specs go to the same adapter that bind attached, and only on success.
                activity.detailsAdapter.addSpecs(value.data.specDetail)
            }
            is DataState.Error -> {
                binding.progressBarDataLoading.hideView()
                AppUtils.showToast(activity, value.message)
            }
        }
    }
}
