/*
 * Checks the phone function tests: the list of eleven and the screens its rows open. Results are
 * booleans in the Device_Info shared preferences keyed by test name, the same file the home card
 * counts, and the list marks each row from them. openTestScreen opens the list, taps a row, checks
 * which activity that row started and launches that intent, so each test covers the row's wiring
 * as well as the screen. Robolectric shadows supply the hardware side: package features, keyguard,
 * vibrator, audio, media player, Bluetooth adapter and battery broadcasts.
 */
package com.example.deviceinfo.phonetests

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.functions.GalvoLorAdapter
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.phonefunctionactivities.blutoothtest.BluetoothActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.charginporttestfunction.ChargingPortTestActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayFullScreenActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.flashlight.FlashLightActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch.MultiTouchActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.speakers.SpeakerActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.vibration.VibrationActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.volumebuttons.VolumeButtonsActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.wifitest.WifiTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

class PhoneTestsTest : AppTest() {
    /**
     * A getter over the prefs file the screens write, so reading it after a tap shows what was
     * saved.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("Device_Info", Context.MODE_PRIVATE)

    private fun openList(): PhoneFunctionsAllTypesActivity {
        val list = launch(PhoneFunctionsAllTypesActivity::class.java).get()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until all eleven tests are in the adapter, since the list
        // fills after launch.
        while (list.adapter.itemCount < 11) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
        // A last idle lays out the rows for the filled adapter.
        idle()
        return list
    }

    // Taps a row of the list, scrolled to it first.
    private fun PhoneFunctionsAllTypesActivity.tapRow(row: Int) {
        val rows = findViewById<RecyclerView>(R.id.rvGalvoLorTests)
        // Scrolling first binds a view holder for rows below the visible area. Without it,
        // findViewHolderForAdapterPosition gives null for those rows.
        rows.scrollToPosition(row)
        idle()
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    // The screen that a row of the list opens.
    private inline fun <reified T : Activity> openTestScreen(row: Int): ActivityController<T> {
        val list = openList()
        list.tapRow(row)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // Returns the controller, not the activity, so callers can drive pause, resume and
        // destroy.
        return launch(T::class.java, intent).also { idle() }
    }

    private inline fun <reified T : Activity> openTest(row: Int): T = openTestScreen<T>(row).get()

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun listShowsTheElevenTestsWithTheirSavedResults() {
        // Display and Flashlight are rows 0 and 8 of the list below, so these two saved passes
        // come back selected.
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
        // createdFromResId tells which drawable resource the row's mark was built from.
        fun mark(row: Int) = shadowOf(rows.getChildAt(row).findViewById<ImageView>(R.id.ivShape).drawable).createdFromResId
        // A saved pass shows ic_ok, and a row with no saved result shows the unselected mark.
        assertEquals(R.drawable.ic_ok, mark(0))
        assertEquals(R.drawable.ic_unselected_phonefunctiontest, mark(1))
    }

    @Test
    fun flashlightOkSavesItsResultAndTheListShowsIt() {
        val flashlight = launch(FlashLightActivity::class.java).get()
        idle()
        // Ok saves and finishes within the click, so no idle is needed before the checks.
        flashlight.findViewById<ImageView>(R.id.btnOk).performClick()
        assertTrue(prefs.getBoolean("Flashlight", false))
        assertTrue(flashlight.isFinishing)
        assertTrue(openList().adapter.galvoLorList.single { it.name == "Flashlight" }.selected)
    }

    @Test
    fun fingerprintWithoutASensorIsNotSupported() {
        // No fingerprint feature, but a secure keyguard and the biometric permission, so only the
        // sensor is missing.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, false)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        val list = openList()
        list.tapRow(6)
        assertEquals("Not Supported", ShadowToast.getTextOfLatestToast())
        // No authentication was started, so the list holds no cancellation signal.
        assertNull(list.cancellationSignal)
    }

    @Test
    fun displayTapsStepThroughTheColoursThenOkSavesAPass() {
        val display = openTest<DisplayActivity>(0)
        display.tap(R.id.btnStart)
        // btnStart starts the full-screen colour screen, which is launched by hand from its
        // intent.
        val intent = shadowOf(display).nextStartedActivity
        val full = launch(DisplayFullScreenActivity::class.java, intent).get()
        // Reads the window background colour that each tap changes.
        fun colour() = (full.window.decorView.background as ColorDrawable).color
        assertEquals(Color.WHITE, colour())
        // One ACTION_DOWN event is reused for every tap.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        for (next in listOf(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK)) {
            full.binding.touchArea.dispatchTouchEvent(down)
            assertEquals(next, colour())
        }
        full.binding.touchArea.dispatchTouchEvent(down)
        assertTrue(full.isFinishing)
        // Back on the first screen, Ok records the pass.
        display.tap(R.id.btnOk)
        assertTrue(prefs.getBoolean("Display", false))
        assertTrue(display.isFinishing)
    }

    @Test
    fun multiTouchCountFollowsThePointers() {
        val screen = openTest<MultiTouchActivity>(1)
        fun touch(action: Int, pointers: Int) {
            // Each pointer gets its own id, with x positions 50 pixels apart.
            val props = Array(pointers) { MotionEvent.PointerProperties().apply { id = it } }
            val coords = Array(pointers) { MotionEvent.PointerCoords().apply { x = 50f * (it + 1); y = 50f } }
            val now = SystemClock.uptimeMillis()
            screen.findViewById<View>(R.id.multiTouchView)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        fun count() = screen.findViewById<TextView>(R.id.tvFingersTouch).text.toString()
        val detected = screen.getString(R.string.touches_detected)
        // The pointer index sits above ACTION_POINTER_INDEX_SHIFT. Pointer 2 going down in a
        // three-pointer event gives a count of 3.
        touch(MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3)
        assertEquals("$detected 3", count())
        // Pointer 1 lifting in a three-pointer event leaves 2, so the lifted pointer is taken off
        // the event's count.
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3)
        assertEquals("$detected 2", count())
        // A final ACTION_UP with one pointer brings the count to 0.
        touch(MotionEvent.ACTION_UP, 1)
        assertEquals("$detected 0", count())
    }

    @Test
    fun earAndLoudSpeakersSetTheAudioRouteAndPlay() {
        // Registers the default ringtone as a one-second clip with no preparation delay, so the
        // shadow player can prepare and play it.
        val ringtone = DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI)
        ShadowMediaPlayer.addMediaInfo(ringtone, ShadowMediaPlayer.MediaInfo(1000, 0))
        val audio = app.getSystemService(AudioManager::class.java)
        // Rows 2 and 9 are the ear and loud speakers, each paired with the audio mode and
        // speakerphone state it must set.
        for ((row, mode, speakerphone) in listOf(Triple(2, AudioManager.MODE_IN_COMMUNICATION, false), Triple(9, AudioManager.MODE_RINGTONE, true))) {
            val controller = openTestScreen<SpeakerActivity>(row)
            // The activity's private mediaPlayer field, read by reflection.
            val player = ReflectionHelpers.getField<MediaPlayer>(controller.get(), "mediaPlayer")
            assertEquals(mode, audio.mode)
            assertEquals(speakerphone, audio.isSpeakerphoneOn)
            assertTrue(player.isPlaying)
            // The ear speaker plays as voice communication, which this mode routes to the earpiece.
            val usage = ReflectionHelpers.getField<AudioAttributes>(player, "mAttributes").usage
            assertEquals(row == 2, usage == AudioAttributes.USAGE_VOICE_COMMUNICATION)
            // Leaving puts the route back; coming back plays again.
            controller.pause()
            assertEquals(AudioManager.MODE_NORMAL, audio.mode)
            assertFalse(audio.isSpeakerphoneOn)
            controller.resume()
            assertTrue(player.isPlaying)
        }
    }

    @Test
    fun vibrationAsksTheVibratorToVibrate() {
        val screen = openTest<VibrationActivity>(3)
        // The shadow vibrator records whether it is vibrating and the length it was asked for.
        val vibrator = shadowOf(screen.getSystemService(Vibrator::class.java))
        // Waits rather than checking at once, so a vibration started after launch still counts.
        waitFor { vibrator.isVibrating }
        assertEquals(500L, vibrator.milliseconds)
    }

    @Test
    fun wifiStartOpensTheConnectivityPanelAndOkOrCancelSave() {
        val wifi = openTest<WifiTestActivity>(4)
        wifi.tap(R.id.btnStart)
        // The panel was started for a result. receiveResult feeds RESULT_OK back for that intent
        // as if the panel had closed.
        val panel = shadowOf(wifi).nextStartedActivityForResult
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, panel.intent.action)
        shadowOf(wifi).receiveResult(panel.intent, Activity.RESULT_OK, null)
        // A positive result swaps the sections: the Ok section shows and the one before it hides.
        assertEquals(View.VISIBLE, wifi.findViewById<View>(R.id.llOkWifi).visibility)
        assertEquals(View.GONE, wifi.findViewById<View>(R.id.llBeforeOkWifi).visibility)
        wifi.tap(R.id.btnOk)
        assertTrue(prefs.getBoolean("Wifi", false))
        assertTrue(wifi.isFinishing)
        // A second run from the list. Cancel must store false, and it is read with a default of
        // true so that a missing key would fail.
        openTest<WifiTestActivity>(4).tap(R.id.btnCancel)
        assertFalse(prefs.getBoolean("Wifi", true))
    }

    @Test
    fun bluetoothOffAsksToEnableAndSavesTheAnswer() {
        // BLUETOOTH_CONNECT is granted and the adapter is off, so the screen asks to enable it on
        // launch.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val screen = openTest<BluetoothActivity>(5)
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        // The default of true means this passes only if false was actually saved.
        assertFalse(prefs.getBoolean("Bluetooth", true))
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        // RESULT_OK for the enable request saves true and shows the success text.
        assertTrue(prefs.getBoolean("Bluetooth", false))
        assertEquals(screen.getString(R.string.test_successful), screen.findViewById<TextView>(R.id.tvDisplayInfo).text)
    }

    @Test
    fun volumeButtonsPassOnlyWithBothKeys() {
        val screen = openTest<VolumeButtonsActivity>(7)
        // Sends a key-down event only, as a press reaches the activity.
        fun press(key: Int) = screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        press(KeyEvent.KEYCODE_VOLUME_UP)
        // After volume up alone, the saved result is still false and Done stays hidden.
        assertFalse(prefs.getBoolean("Volume Buttons", true))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnDone).visibility)
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertTrue(prefs.getBoolean("Volume Buttons", false))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnDone).visibility)
    }

    @Test
    fun chargingPortPassesWhenPowerIsConnected() {
        // A sticky battery broadcast with EXTRA_PLUGGED 0 means no power source, so the screen
        // starts by asking for a charger.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        val controller = openTestScreen<ChargingPortTestActivity>(10)
        val screen = controller.get()
        fun result() = screen.findViewById<TextView>(R.id.tvTestResult).text.toString()
        assertEquals(screen.getString(R.string.connect_charger_to_device), result())
        // idle delivers ACTION_POWER_CONNECTED to the screen's receiver.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        assertEquals(screen.getString(R.string.test_successful), result())
        assertTrue(prefs.getBoolean("Charging Port", false))
        // Destroy must unregister chargerReceiver. The check compares by identity against the
        // screen's own instance.
        controller.destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver === screen.chargerReceiver })
    }
}
