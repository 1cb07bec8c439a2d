/*
 * Builds a plain-text share of the selected app, with its name as subject and its store link as
 * text, and lets the user pick the target.
 */
package app.appdetails

import android.content.Intent
import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity
import model.PackagesInfoModel

/**
 * Opens a chooser to share the selected app's store listing as plain text.
 */
class ShareAppAction(private val activity: AllAppsActivity, private val model: PackagesInfoModel) : () -> Unit {
    override fun invoke() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, model.appName)
        // The link is formed from the package name alone, so it works for any installed package.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + model.packageName)
        // The chooser asks every time, even if the user has set a default share target.
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}
