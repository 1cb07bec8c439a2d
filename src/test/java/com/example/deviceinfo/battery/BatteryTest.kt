/*
 * Tests the battery screen by sending a sticky ACTION_BATTERY_CHANGED broadcast before launch and
 * then reading the shown texts. The tests cover how level, voltage, temperature, source, status,
 * health and technology are formatted. They also check that a later power-connected broadcast
 * switches the status, and that the back icon closes the screen.
 */
package com.example.deviceinfo.battery

import android.content.Intent
import android.os.BatteryManager
import android.widget.TextView
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.batteryactivity.BatteryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BatteryTest : AppTest() {
    /**
     * Returns a view's text as a String, so the tests compare plain strings.
     */
    private fun BatteryActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The sticky intent stays available, so the screen can read it when it starts. Temperature is
     * in tenths of a degree, so 312 shows as 31.2 °C.
     */
    private fun battery(plugged: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 64)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
            .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
    )

    /**
     * This overload with no argument launches the battery screen and idles the looper once.
     */
    private fun launch(): BatteryActivity {
        val activity = launch(BatteryActivity::class.java).get()
        idle()
        return activity
    }

    @Test
    fun showsTheBatteryFromItsBroadcast() {
        battery(BatteryManager.BATTERY_PLUGGED_USB)
        val screen = launch()
        // waitFor polls until health and technology are shown before the other fields are read.
        waitFor { screen.text(R.id.statusText).isNotEmpty() && screen.text(R.id.labelText).isNotEmpty() }
        assertEquals("64%", screen.text(R.id.tvDataLevel))
        assertEquals("4100 mV", screen.text(R.id.tvDataVoltage))
        // Plugged into USB shows USB as the source and Charging as the status.
        assertEquals("USB", screen.text(R.id.tvDataPowerSource))
        assertEquals("Charging", screen.text(R.id.tvDataStatus))
        assertEquals("31.2 °C", screen.text(R.id.temperatureValue))
        assertEquals("Good", screen.text(R.id.statusText))
        assertEquals("Li-ion", screen.text(R.id.labelText))
        // Capacity and current are not set by the broadcast, so only their units are checked.
        assertTrue(screen.text(R.id.tvDataCapacity).endsWith(" mah"))
        assertTrue(screen.text(R.id.currentValue).endsWith(" mA"))
        // The current loop adds a point to the chart each second.
        assertTrue(screen.binding.lineChart.data.entryCount > 0)
    }

    @Test
    fun unpluggedItDischargesAndPowerEventsSwitchTheStatus() {
        // A plugged value of 0 means no power source, shown as Battery and Discharging.
        battery(0)
        val screen = launch()
        assertEquals("Battery", screen.text(R.id.tvDataPowerSource))
        assertEquals("Discharging", screen.text(R.id.tvBatteryStatus))
        // A power-connected broadcast alone switches the status and isCharging, while the sticky
        // battery intent still says unplugged.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        assertEquals("Charging", screen.text(R.id.tvBatteryStatus))
        assertTrue(screen.isCharging)
    }

    @Test
    fun backClosesTheScreen() {
        battery(0)
        val screen = launch()
        // The click is not idled, so the back icon finishes the screen at once.
        screen.findViewById<android.view.View>(R.id.ivBackAllDeviceDetailInfor).performClick()
        assertTrue(screen.isFinishing)
    }
}
