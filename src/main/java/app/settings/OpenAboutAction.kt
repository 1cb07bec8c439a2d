/*
 * When invoked, starts AboutAppActivity through an explicit intent built on the settings
 * fragment's host activity.
 */
package app.settings

import android.content.Intent
import com.example.deviceinfo.views.activities.aboutappactivity.AboutAppActivity
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

class OpenAboutAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val action = fragment.myActivity
        val intent = Intent(action, AboutAppActivity::class.java)
        action.startActivity(intent)
    }
}
