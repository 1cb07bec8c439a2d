/*
 * Switches Wi-Fi for the test screen: on Android 10 and later it opens the system internet
 * connectivity panel, and on older versions it flips the adapter state directly.
 */
package app.wifi.actions

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.example.deviceinfo.views.activities.phonefunctionactivities.wifitest.WifiTestActivity

class WifiToggleAction(private val activity: WifiTestActivity) : () -> Unit {
    override fun invoke() {
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // From Q on, apps can no longer switch Wi-Fi through setWifiEnabled, so the user must do
        // it in the panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
            activity.startActivityForResult(panelIntent, 0)
        } else {
            wifi.setWifiEnabled(!wifi.isWifiEnabled)
        }
    }
}
