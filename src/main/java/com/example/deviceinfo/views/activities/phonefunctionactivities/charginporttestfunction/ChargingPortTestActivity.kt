/*
 * Tests the charging port by checking whether a charger is plugged in, and records a pass as true
 * under "Charging Port" in the "Device_Info" preferences. onCreate reads the current plug state
 * from the sticky battery broadcast. It also registers chargerReceiver, so a charger connected
 * later while the screen is open turns the result into a pass. A failure is never stored; the
 * screen only asks for a charger. The receiver is unregistered in onDestroy.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.charginporttestfunction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.deviceinfo.repo.AppKoin
import app.device.AppUtils
import app.device.showView
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.ActivityChargingportTestBinding

class ChargingPortTestActivity : AppCompatActivity() {
    val binding by lazy { ActivityChargingportTestBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val filter = IntentFilter(Intent.ACTION_POWER_CONNECTED)
        registerReceiver(chargerReceiver, filter)
        // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
        // without subscribing. EXTRA_PLUGGED falls back to -1, which matches none of the three
        // plug types and so counts as not charging.
        val batteryStatus = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val chargePlug = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

        val isCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_AC ||
                chargePlug == BatteryManager.BATTERY_PLUGGED_USB ||
                chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS

        // Example: on USB, EXTRA_PLUGGED equals BATTERY_PLUGGED_USB, so the pass is stored and
        // Done is shown immediately.
        if (isCharging) {
            binding.tvTestResult.text = resources.getString(R.string.test_successful)
            val sh = getSharedPreferences("Device_Info", MODE_PRIVATE)
            AppKoin.editor = sh.edit()
            AppKoin.editor.putBoolean("Charging Port", true)
            AppKoin.editor.apply()
            binding.btnDone.showView()
        }else{
            binding.tvTestResult.text = resources.getString(R.string.connect_charger_to_device)
            binding.btnDone.visibility = View.GONE
        }
        binding.ivBack.setOnClickListener(
            AppUtils.ClickAction { finish() }
        )
        binding.btnDone.setOnClickListener(
            AppUtils.ClickAction { finish() }
        )
    }

    /**
     * Fires on each power connection while registered, and each time it stores true again under
     * the same key.
     */
    var chargerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_POWER_CONNECTED) {
                binding.tvTestResult.text = resources.getString(R.string.test_successful)
                binding.btnDone.showView()
                val sh = getSharedPreferences("Device_Info", MODE_PRIVATE)
                AppKoin.editor = sh.edit()
                AppKoin.editor.putBoolean("Charging Port", true)
                AppKoin.editor.apply()
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Pairs with the registerReceiver call in onCreate; the receiver uses this activity's binding
     * and preferences.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(chargerReceiver)
    }
}
