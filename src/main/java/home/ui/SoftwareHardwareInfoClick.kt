/*
 * Click action that opens DeviceSoftwareHardwareInfoActivity from the home fragment, then logs
 * btn_software_hardwareinfo_click.
 */
package home.ui

import android.content.Intent
import app.device.AppUtils.logAnalyticsEvent
import com.example.deviceinfo.views.activities.devicesoftwarehardwareinfo.DeviceSoftwareHardwareInfoActivity
import com.example.deviceinfo.views.fragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class SoftwareHardwareInfoClick(private val fragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireActivity(),
                DeviceSoftwareHardwareInfoActivity::class.java
            )
        )
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the event is logged.
        logAnalyticsEvent(fragment.requireActivity(), "btn_software_hardwareinfo_click")
    }
}
