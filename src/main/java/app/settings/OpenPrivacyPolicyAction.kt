/*
 * Opens the privacy policy web page with an ACTION_VIEW intent from the settings fragment's
 * activity. Any exception, such as no app being able to handle it, is only printed.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

class OpenPrivacyPolicyAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val action = fragment.myActivity
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://policy.example/privacy-policy.html")
            action.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
