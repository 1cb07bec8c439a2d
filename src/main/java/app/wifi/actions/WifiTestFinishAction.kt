/*
 * Closes the Wi-Fi test activity when invoked, without saving any result.
 */
package app.wifi.actions

import com.example.deviceinfo.views.activities.phonefunctionactivities.wifitest.WifiTestActivity

class WifiTestFinishAction(private val activity: WifiTestActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
