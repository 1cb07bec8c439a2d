/*
 * Maps a tapped position in the phone-function list to the test screen it opens, each launched
 * from PhoneFunctionsAllTypesActivity. Most positions start an activity directly. Position 6
 * instead runs a fingerprint check through BiometricPrompt, with CancelClickListener on the
 * negative button and FingerprintAuthCallback storing the result. Positions 2 and 9 both open
 * SpeakerActivity and differ only in the userFromLoudSpeaker extra.
 */
package app.galvolor

import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.phonefunctionactivities.blutoothtest.BluetoothActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.charginporttestfunction.ChargingPortTestActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.flashlight.FlashLightActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch.MultiTouchActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.speakers.SpeakerActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.vibration.VibrationActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.volumebuttons.VolumeButtonsActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.wifitest.WifiTestActivity
import app.model.DeviceModel
import app.device.AppUtils

class GalvoLorMenuHandler(
    private val activity: PhoneFunctionsAllTypesActivity
) : (Int, DeviceModel) -> Unit {

    /**
     * The position is matched against the fixed indices 0 to 10, so reordering the menu list means
     * updating these cases. Any other value opens nothing.
     */
    override fun invoke(position: Int, model: DeviceModel) {
        when (position) {
            0 -> {
                activity.startActivity(Intent(activity, DisplayActivity::class.java))
            }
            1 -> {
                activity.startActivity(Intent(activity, MultiTouchActivity::class.java))
            }
            2 -> {
                val i = Intent(activity, SpeakerActivity::class.java)
                // This entry sends false, while position 9 sends true, which lets SpeakerActivity
                // tell the two entries apart.
                i.putExtra("userFromLoudSpeaker", false)
                activity.startActivity(i)
            }
            3 -> {
                activity.startActivity(Intent(activity, VibrationActivity::class.java))
            }
            4 -> {
                activity.startActivity(Intent(activity, WifiTestActivity::class.java))
            }
            5 -> {
                activity.startActivity(Intent(activity, BluetoothActivity::class.java))
            }
            6 -> {
                try {
                    // When no fingerprint is reported as available, a Not Supported toast is shown
                    // and the handler returns before building any prompt.
                    if (!PhoneFunctionsAllTypesActivity.isFingerprintAvailable(activity)) {
                        AppUtils.showToast(activity, "Not Supported")
                        return
                    } else {
                        // BiometricPrompt.Builder needs API 28, so on older versions this position
                        // shows nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val biometricPrompt = BiometricPrompt.Builder(activity)
                                .setTitle(activity.resources.getString(R.string.fingerprint_Test))
                                .setSubtitle(activity.resources.getString(R.string.place_your_finger_on_text))
                                .setNegativeButton(
                                    activity.resources.getString(R.string.cancel),
                                    activity.mainExecutor,
                                    CancelClickListener(activity)
                                ).build()

                            // The cancel button and the result callbacks both run on the main
                            // executor, so they can touch the activity's views directly.
                            biometricPrompt.authenticate(
                                PhoneFunctionsAllTypesActivity.createCancellationSignal(activity),
                                activity.mainExecutor,
                                FingerprintAuthCallback(activity)
                            )
                        }
                    }
                } catch (e: NullPointerException) {
                } catch (e: Exception) {
                }
            }
            7 -> {
                activity.startActivity(Intent(activity, VolumeButtonsActivity::class.java))
            }
            8 -> {
                try {
                    // Only this launch is wrapped in a try, so a failure to start
                    // FlashLightActivity is printed instead of thrown.
                    activity.startActivity(Intent(activity, FlashLightActivity::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                val i = Intent(activity, SpeakerActivity::class.java)
                i.putExtra("userFromLoudSpeaker", true)
                activity.startActivity(i)
            }
            10 -> {
                activity.startActivity(Intent(activity, ChargingPortTestActivity::class.java))
            }
        }
    }
}
