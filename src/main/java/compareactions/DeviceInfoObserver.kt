package compareactions

import com.deviceinfo.viewphone.information.databinding.ActivityCompareDetailsBinding
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity

/**
 * Keeps the second device's specs for the comparison.
 */
class DeviceInfoObserver(
    binding: ActivityCompareDetailsBinding,
    activity: VelnoNixActivity
) : DeviceAllInfoObserver(binding, activity, activity.device2Specs)
