/*
 * Click action that opens BatteryActivity from the home fragment and then logs the
 * btn_batteryinfo_click analytics event.
 */
package home.ui

import android.content.Intent
import app.device.AppUtils.logAnalyticsEvent
import com.example.deviceinfo.views.activities.batteryactivity.BatteryActivity
import com.example.deviceinfo.views.fragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class BatteryInfoClick(private val fragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireActivity(),
                BatteryActivity::class.java
            )
        )
        // The event is logged after startActivity, and requireActivity throws if the fragment is
        // detached by then.
        logAnalyticsEvent(fragment.requireActivity(), "btn_batteryinfo_click")
    }
}
