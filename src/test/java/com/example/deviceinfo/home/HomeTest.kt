/*
 * Checks MainActivity's home screen card by card, with Robolectric shadows setting what the device
 * reports: build names, storage stats, battery broadcasts, saved test results, the usage-access
 * app-op and the camera permission. Each test gets a fresh activity from the launch helper, which
 * idles the looper so the cards are filled before they are read. Without both usage access and
 * camera permission a dialog comes first, so the tests of app counts, card clicks and back
 * handling grant both. Stats and preferences set before a launch are read by that launch, which
 * the storage test uses to check a second size.
 */
package com.example.deviceinfo.home

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.device.FileSizeFormatter
import app.dialog.DialogManager
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.example.deviceinfo.views.fragments.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

class HomeTest : AppTest() {
    private fun launch(): MainActivity {
        val activity = launch(MainActivity::class.java).get()
        idle()
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Sets the usage-stats app-op for this app's uid and package. The default grants it, and
     * MODE_IGNORED withholds it.
     */
    private fun grantUsageAccess(mode: Int = AppOpsManager.MODE_ALLOWED) =
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    @Test
    fun homeShowsTheDevice() {
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Phone X")
        val home = launch()
        // Maker and model are joined with a space. The next test shows that a model already
        // starting with the maker is shown alone.
        assertEquals("Acme Phone X", home.text(R.id.tvDeviceName))
        assertEquals("Android ${Build.VERSION.RELEASE}", home.text(R.id.tvAndroidVersion))
        val metrics = home.resources.displayMetrics
        // Only the width is checked exactly; the part after "X" is left open.
        assertTrue(home.text(R.id.tvResolution).startsWith("${metrics.widthPixels} X "))
        // DPI is the density scale times 160, so a density of 2.0 gives 320 DPI.
        assertEquals("${(metrics.density * 160).toInt()} DPI", home.text(R.id.tvPPI))
    }

    @Test
    fun deviceNameIsNotRepeated() {
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Acme P1")
        assertEquals("Acme P1", launch().text(R.id.tvDeviceName))
    }

    @Test
    fun storageCardShowsTotalFreeAndUsed() {
        val gib = 1024L * 1024 * 1024
        // 100 GiB in 4 KiB blocks, 30 GiB free: rounded to 128 GB, 70 GB used, 30 GB free.
        val blocksPerGib = (gib / 4096).toInt()
        // The arguments are total, free and available blocks for the data directory; free and
        // available are equal here.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100 * blocksPerGib, 30 * blocksPerGib, 30 * blocksPerGib)
        val home = launch()
        assertEquals("128 GB", home.text(R.id.totalText))
        assertEquals(FileSizeFormatter.formatSize(70 * gib), home.text(R.id.usedText))
        assertEquals(FileSizeFormatter.formatSize(30 * gib), home.text(R.id.freeText))
        val bar = home.findViewById<ProgressBar>(R.id.storageBar)
        assertEquals(128, bar.max)
        // Progress is the rounded total minus the real free space, 128 - 30 = 98, not the 70 GB
        // shown as used.
        assertEquals(98, bar.progress)
        // 98 of 128 is 76.6%, shown rounded as 77%.
        assertEquals("77%", home.text(R.id.percentText))

        // A size of exactly a common capacity keeps it.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 64 * blocksPerGib, 30 * blocksPerGib, 30 * blocksPerGib)
        assertEquals("64 GB", launch().text(R.id.totalText))
    }

    @Test
    fun batteryCardFollowsBatteryBroadcasts() {
        val home = launch()
        // The broadcast is sticky, so the fragment's receiver gets it now and any receiver
        // registered later still gets the latest value.
        fun battery(level: Int, tenthsOfDegree: Int) = app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
        )
        // Temperature is sent in tenths of a degree, so 312 is shown as 31.2 °C.
        battery(64, 312)
        // Delivery to the receiver runs on the looper, so the test waits on the temperature text
        // before reading the percentage and bar.
        waitFor { home.text(R.id.tvTemperature) == "31.2 °C" }
        assertEquals("64%", home.text(R.id.tvBatteryPercentage))
        assertEquals(64, home.findViewById<ProgressBar>(R.id.progressBarBattery).progress)
        battery(65, 300)
        // 300 tenths shows as 30.0, so one decimal place is kept even for a whole number.
        waitFor { home.text(R.id.tvTemperature) == "30.0 °C" }
        assertEquals("65%", home.text(R.id.tvBatteryPercentage))

        // Leaving home and coming back leaves one battery receiver, not one more each time.
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavMain)
        // Counts receivers whose class name starts with HomeFragment's, which takes in its nested
        // and anonymous receiver classes.
        fun homeReceivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver.javaClass.name.startsWith(HomeFragment::class.java.name) }
        nav.selectedItemId = R.id.settingsFragment; idle()
        assertEquals(0, homeReceivers())
        nav.selectedItemId = R.id.homeFragment; idle()
        assertEquals(1, homeReceivers())
    }

    @Test
    fun phoneTestCardCountsThePassedTests() {
        // Three tests are saved as passed, keyed by test name in Device_Info, and home counts them
        // out of 11.
        app.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit()
            .putBoolean("Display", true).putBoolean("Wifi", true).putBoolean("Charging Port", true).commit()
        val home = launch()
        waitFor { home.text(R.id.countText) == "3/11" }
        // 3 of 11 is 27.3%, shown as 27%.
        assertEquals("27%", home.text(R.id.scanPercentText))
        val bar = home.findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(11, bar.max)
        assertEquals(3, bar.progress)
    }

    @Test
    fun usageAccessDialogLeadsToSettingsOrCameraThenLoadsApps() {
        // MODE_IGNORED withholds usage access, so the permission dialog shows on launch.
        grantUsageAccess(AppOpsManager.MODE_IGNORED)
        val home = launch()
        // Without the camera permission the dialog shows; allow leads to the usage-access settings.
        var dialog = DialogManager.currentDialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnAllowPermission).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(home).nextStartedActivity.action)

        // With usage access granted, allow asks for the camera permission.
        grantUsageAccess()
        val again = launch()
        dialog = DialogManager.currentDialog!!
        dialog.findViewById<View>(R.id.btnAllowPermission).performClick()
        // The last permission request must be for the camera alone.
        val request = shadowOf(again).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Once both are granted the data load runs and the app counts appear.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val granted = launch()
        waitFor { granted.text(R.id.tvTotalUserApps).isNotEmpty() && granted.text(R.id.tvTotalSystemApps).isNotEmpty() }
        val installed = app.packageManager.getInstalledPackages(0)
        // A package counts as a system app when its ApplicationInfo has FLAG_SYSTEM. User apps are
        // the rest of getInstalledPackages(0).
        val system = installed.count { (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
        assertEquals((installed.size - system).toString(), granted.text(R.id.tvTotalUserApps))
        assertEquals(system.toString(), granted.text(R.id.tvTotalSystemApps))
    }

    @Test
    fun denyingUsageAccessClosesTheApp() {
        grantUsageAccess(AppOpsManager.MODE_IGNORED)
        val home = launch()
        DialogManager.currentDialog!!.findViewById<View>(R.id.btnDenyPermission).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun cardsOpenTheirScreens() {
        grantUsageAccess()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = launch()
        val screens = mapOf(
            R.id.clUserApps to AllAppsActivity,
            R.id.clSystemApps to AllAppsActivity,
            R.id.btnGetStarted to "com.example.deviceinfo.views.activities.devicesoftwarehardwareinfo.DeviceSoftwareHardwareInfoActivity",
            R.id.cardBattery to "com.example.deviceinfo.views.activities.batteryactivity.BatteryActivity",
            R.id.cardGalvoLorTest to "com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity"
        )
        for ((card, screen) in screens) {
            // nextStartedActivity removes each start as it is read, so each round sees only the
            // intent its own click made.
            idle()
            home.findViewById<View>(card).performClick()
            assertEquals(screen, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backOnHomeAsksThenExits() {
        grantUsageAccess()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = launch()
        // Back on home shows an exit sheet instead of finishing. Only the sheet's exit row
        // finishes the activity.
        home.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertFalse(home.isFinishing)
        sheet.findViewById<View>(R.id.clExit)!!.performClick()
        assertFalse(sheet.isShowing)
        assertTrue(home.isFinishing)
    }

    private companion object {
        /**
         * The user-app and system-app cards both open this screen.
         */
        const val AllAppsActivity = "com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity"
    }
}
