package app.settings

import android.content.Intent
import android.net.Uri
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

/**
 * Opens the terms and conditions page, beside the privacy policy, in a viewer.
 */
class OpenTermsConditionAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val action = fragment.myActivity
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://policy.example/terms-conditions.html")
            action.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
