/*
 * Shares the app's store link as plain text through a system chooser, with the app label as the
 * subject. If starting the chooser throws, a toast reports that no sharing app was found.
 */
package app.settings

import android.content.Intent
import app.device.AppUtils
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment
import com.deviceinfo.viewphone.information.R

class ShareAppAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val action = fragment.myActivity
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                action.resources.getString(action.applicationInfo.labelRes)
            )
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                ("https://play.google.com/store/apps/details?id=" + "com.deviceinfo.viewphone.information")
            )
            // createChooser always shows the picker, even when the user has a default share
            // target.
            action.startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: Exception) {
            AppUtils.showToast(
                action,
                action.resources.getString(R.string.no_App_found_to_share)
            )
        }

    }
}
