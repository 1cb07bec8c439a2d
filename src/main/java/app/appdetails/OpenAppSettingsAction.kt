/*
 * Opens the system settings page for one app, found through its package name.
 */
package app.appdetails

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity
import model.PackagesInfoModel

/**
 * Opens the system's app-info screen for the selected app.
 */
class OpenAppSettingsAction(private val activity: AllAppsActivity, private val model: PackagesInfoModel) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The settings page finds the app from a "package:" URI, such as package:com.example.app.
        intent.data = Uri.fromParts("package", model.packageName, null)
        activity.startActivity(intent)
    }
}
