/*
 * Click action that sets mutableShowUserApps to false, opens AllAppsActivity and logs
 * btn_system_app_click.
 */
package home.ui

import android.content.Intent
import app.device.AppUtils.logAnalyticsEvent
import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity
import com.example.deviceinfo.views.fragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class SystemAppsClick(private val fragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The flag is written before the activity starts; UserAppsClick opens the same screen with
        // true.
        fragment.deviceInfoViewModel.mutableShowUserApps.value = false
        fragment.startActivity(Intent(fragment.requireActivity(), AllAppsActivity::class.java))
        logAnalyticsEvent(fragment.requireActivity(), "btn_system_app_click")
    }
}
