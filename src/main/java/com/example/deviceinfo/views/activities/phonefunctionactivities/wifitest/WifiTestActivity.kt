/*
 * Hosts a Wi-Fi test screen whose back, start, cancel and ok buttons each hand off to an action
 * object given this activity. The activity's own logic is limited to swapping the before and after
 * Wi-Fi panels when a result for request code 0 returns.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.wifitest

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.deviceinfo.viewphone.information.databinding.WifiTestBinding
import app.device.hide
import app.device.setSafeClickListener
import app.device.show
import app.wifi.actions.WifiOffSaveAction
import app.wifi.actions.WifiOnSaveAction
import app.wifi.actions.WifiTestFinishAction
import app.wifi.actions.WifiToggleAction

class WifiTestActivity : AppCompatActivity() {

    private val binding by lazy {
        WifiTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Inside apply the binding is the receiver, so this@WifiTestActivity is needed to pass the
        // activity instead.
        binding.apply {
            ivBack.setSafeClickListener(WifiTestFinishAction(this@WifiTestActivity))
            btnStart.setSafeClickListener(WifiToggleAction(this@WifiTestActivity))
            btnCancel.setSafeClickListener(WifiOffSaveAction(this@WifiTestActivity))
            btnOk.setSafeClickListener(WifiOnSaveAction(this@WifiTestActivity))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked; resultCode and data are ignored, so the panels swap
        // for any result on code 0.
        if (requestCode == 0) {
            binding.llBeforeOkWifi.hide()
            binding.llOkWifi.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finish is called without super, so back always closes this screen directly.
        finish()
    }
}
