/*
 * Checks the software and hardware details screen: its list rows, its tab colours and how it
 * closes. The launch helper fills DeviceInfoRepo's two LiveData lists from DeviceInfo before
 * starting the activity, and it keeps the hardware headings for comparison. One test instead
 * reaches the screen through home's button with the ABI list removed, so the hardware load fails
 * and the screen adds an error row.
 */
package com.example.deviceinfo.devinfo

import android.Manifest
import android.app.AppOpsManager
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.device.info.DeviceInfo
import app.deviceinfo.repo.DeviceInfoRepo
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.devicesoftwarehardwareinfo.DeviceSoftwareHardwareInfoActivity
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

class DeviceInfoScreenTest : AppTest() {
    private val repo get() = GlobalContext.get().get<DeviceInfoRepo>()
    /**
     * Set by launch to the headings of the hardware rows it stored, which is the order the
     * hardware tab must show.
     */
    private var hardwareRows = emptyList<String>()

    // The repo filled as the home screen fills it, then the screen opened.
    private fun launch(): DeviceSoftwareHardwareInfoActivity {
        // getOrThrow fails the test at once if gathering the info fails.
        repo.softwareInfosLiveData.value = DeviceInfo.getSoftwareInfoList(app, true).getOrThrow()
        val hardware = DeviceInfo.getDeviceInfoList(app, "4 GB", "64 GB").getOrThrow()
        hardwareRows = hardware.map { it.heading }
        repo.deviceInfosLiveData.value = hardware
        val activity = launch(DeviceSoftwareHardwareInfoActivity::class.java).get()
        idle()
        return activity
    }

    private fun DeviceSoftwareHardwareInfoActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvDeviceDetail)
        // A RecyclerView binds no rows until it is measured and laid out. The 5000-pixel height
        // lays out every row these lists have, so childCount is the row count.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvCategoryName).text.toString() }
    }

    private fun DeviceSoftwareHardwareInfoActivity.color(id: Int) = findViewById<TextView>(id).currentTextColor

    @Test
    fun showsSoftwareRowsThenHardwareRowsOnTheTabs() {
        val screen = launch()
        val software = listOf("Android Version", "API Level", "Security Patch", "Build ID", "Kernel", "Usage Access")
        assertEquals(software, screen.rows())
        // The tapped tab takes this colour, and the other tab must lose it.
        val selected = ContextCompat.getColor(screen, R.color.colorSoftwareHardwareSelected)
        assertEquals(selected, screen.color(R.id.tvSoftware))

        screen.findViewById<TextView>(R.id.tvHardware).performClick()
        idle()
        val hardware = screen.rows()
        assertEquals(hardwareRows, hardware)
        assertTrue(hardware.contains(screen.getString(R.string.textDisplay)))
        assertEquals(selected, screen.color(R.id.tvHardware))
        assertFalse(selected == screen.color(R.id.tvSoftware))

        screen.findViewById<TextView>(R.id.tvSoftware).performClick()
        idle()
        assertEquals(software, screen.rows())
    }

    @Test
    fun aFailedHardwareLoadAddsTheErrorRowToTheSoftwareList() {
        // With no ABI list the hardware loader's CPU-type row throws, so the home's load fails.
        ShadowBuild.setSupportedAbis(null)
        // Camera permission and usage access are granted so that home runs its data load instead
        // of showing the permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val home = launch(MainActivity::class.java).get()
        idle()
        home.findViewById<View>(R.id.btnGetStarted).performClick()
        // The intent home started is launched as a new activity, since Robolectric only records
        // the start.
        val intent = shadowOf(home).nextStartedActivity
        val screen = launch(DeviceSoftwareHardwareInfoActivity::class.java, intent).get()
        val list = screen.findViewById<RecyclerView>(R.id.rvDeviceDetail)
        // Six software rows plus one error row. waitFor is needed because the failing load
        // finishes after launch.
        waitFor { list.adapter!!.itemCount == 7 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val last = list.getChildAt(6).findViewById<TextView>(R.id.tvCategoryDetail).text.toString()
        assertEquals(screen.getString(R.string.can_not_fetch_data), last)
    }

    @Test
    fun backAndBackButtonCloseTheScreen() {
        val screen = launch()
        screen.findViewById<android.view.View>(R.id.ivBackAllDeviceDetailInfor).performClick()
        assertTrue(screen.isFinishing)
        val other = launch()
        // A second launch is used, since the first activity is already finishing.
        other.onBackPressed()
        idle()
        assertTrue(other.isFinishing)
    }
}
