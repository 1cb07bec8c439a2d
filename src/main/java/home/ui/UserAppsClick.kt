package home.ui

import android.content.Intent
import app.device.AppUtils.logAnalyticsEvent
import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity
import com.example.deviceinfo.views.fragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

/**
 * Passes true to the view model's mutableShowUserApps before opening AllAppsActivity; SystemAppsClick
 * passes false for the same screen.
 */
internal class UserAppsClick(private val fragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.deviceInfoViewModel.mutableShowUserApps.value = true
        fragment.startActivity(Intent(fragment.requireActivity(), AllAppsActivity::class.java))
        logAnalyticsEvent(fragment.requireActivity(), "btn_user_app_click")
    }
}
