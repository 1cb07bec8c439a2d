/*
 * Records Wi-Fi as working by storing true under "Wifi" in the private "Device_Info" preferences
 * through the shared AppKoin editor, then closes the test activity. apply() writes in the
 * background, so finish() does not wait.
 */
package app.wifi.actions

import android.content.Context
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.views.activities.phonefunctionactivities.wifitest.WifiTestActivity

class WifiOnSaveAction(private val activity: WifiTestActivity) : () -> Unit {
    override fun invoke() {
        AppKoin.editor = activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit()
        AppKoin.editor.putBoolean("Wifi", true)
        AppKoin.editor.apply()
        activity.finish()
    }
}
