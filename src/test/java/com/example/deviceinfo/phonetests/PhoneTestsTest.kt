package com.example.deviceinfo.phonetests

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.functions.GalvoLorAdapter
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.flashlight.FlashLightActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch.MultiTouchActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PhoneTestsTest : AppTest() {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("Device_Info", Context.MODE_PRIVATE)

    private fun openList(): PhoneFunctionsAllTypesActivity {
        val list = Robolectric.buildActivity(PhoneFunctionsAllTypesActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter.itemCount < 11) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
        idle()
        return list
    }

    // Taps a row of the list, scrolled to it first.
    private fun PhoneFunctionsAllTypesActivity.tapRow(row: Int) {
        val rows = findViewById<RecyclerView>(R.id.rvGalvoLorTests)
        rows.scrollToPosition(row)
        idle()
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    @Test
    fun listShowsTheElevenTestsWithTheirSavedResults() {
        prefs.edit().putBoolean("Display", true).putBoolean("Flashlight", true).commit()
        val list = openList()
        val items = (list.findViewById<RecyclerView>(R.id.rvGalvoLorTests).adapter as GalvoLorAdapter).galvoLorList
        assertEquals(
            listOf("Display", "Multi Touch", "Ear Speaker", "Vibration", "Wi-Fi", "Bluetooth", "Fingerprint",
                "Volume Buttons", "Flashlight", "Loud Speaker", "Charging Port"),
            items.map { it.name }
        )
        assertEquals(listOf(0, 8), items.indices.filter { items[it].selected })

        // The rows on screen show the name and the mark of the saved result.
        val rows = list.findViewById<RecyclerView>(R.id.rvGalvoLorTests)
        assertEquals("Display", rows.getChildAt(0).findViewById<TextView>(R.id.tvName).text)
        fun mark(row: Int) = shadowOf(rows.getChildAt(row).findViewById<ImageView>(R.id.ivShape).drawable).createdFromResId
        assertEquals(R.drawable.ic_ok, mark(0))
        assertEquals(R.drawable.ic_unselected_phonefunctiontest, mark(1))
    }

    @Test
    fun tappingATestOpensItsScreen() {
        val list = openList()
        val rows = list.findViewById<RecyclerView>(R.id.rvGalvoLorTests)
        for ((row, screen) in listOf(0 to DisplayActivity::class.java, 1 to MultiTouchActivity::class.java)) {
            idle()
            rows.getChildAt(row).performClick()
            assertEquals(screen.name, shadowOf(list).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun flashlightOkSavesItsResultAndTheListShowsIt() {
        val flashlight = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        idle()
        flashlight.findViewById<ImageView>(R.id.btnOk).performClick()
        assertTrue(prefs.getBoolean("Flashlight", false))
        assertTrue(flashlight.isFinishing)
        assertTrue(openList().adapter.galvoLorList.single { it.name == "Flashlight" }.selected)
    }

    @Test
    fun fingerprintWithoutASensorIsNotSupported() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, false)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        val list = openList()
        list.tapRow(6)
        assertEquals("Not Supported", ShadowToast.getTextOfLatestToast())
        assertNull(list.cancellationSignal)
    }
}
