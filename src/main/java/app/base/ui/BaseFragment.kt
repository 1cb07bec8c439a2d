package app.base.ui

import androidx.fragment.app.Fragment
import app.devicedata.DeviceInfoViewModel
import org.koin.android.ext.android.inject

open class BaseFragment : Fragment() {
    // Shared with the activities that show the installed apps and the device's details.
    val deviceInfoViewModel: DeviceInfoViewModel by inject()
}
