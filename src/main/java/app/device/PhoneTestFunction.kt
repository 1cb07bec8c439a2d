/*
 * Rebuilds a shared list of eleven phone test entries on the IO dispatcher, then notifies the
 * caller on the main dispatcher. Each entry pairs an icon, a localized label and a selected flag
 * looked up by a fixed test key. The list lives in a singleton, so each call clears and refills
 * the same instance that other code, such as the selected-test counter, reads later. Readers
 * should wait for the callback, because the filling happens off the calling thread.
 */
package app.device

import android.content.Context
import app.deviceinfo.repo.AppKoin
import app.model.DeviceModel
import com.deviceinfo.viewphone.information.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PhoneTestFunction {
    /**
     * This list is shared and not synchronized, and it is written on an IO thread, so reading it
     * before the callback can see it partly filled.
     */
    val testItems = ArrayList<DeviceModel>()

    fun initiatePhoneFunTest(context: Context, callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing first keeps repeated calls from piling up duplicate entries.
            testItems.clear()
            // The key passed to isTestSelected is a fixed literal, separate from the localized
            // label, so translations do not change which flag is looked up.
            testItems.add(DeviceModel(
                R.drawable.ic_display,
                context.resources.getString(R.string.textDisplayPF),
                AppKoin.isTestSelected(context, "Display")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_multitouch,
                context.resources.getString(R.string.textMultiTouchPF),
                AppKoin.isTestSelected(context, "MultiTouch")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_earphone,
                context.resources.getString(R.string.textEarSpeakerPF),
                AppKoin.isTestSelected(context, "Ear Speaker")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_vibration,
                context.resources.getString(R.string.textVibrationPF),
                AppKoin.isTestSelected(context, "Vibration")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_wifi,
                context.resources.getString(R.string.textWifiPF),
                AppKoin.isTestSelected(context, "Wifi")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_blutooth,
                context.resources.getString(R.string.textBluetoothPF),
                AppKoin.isTestSelected(context, "Bluetooth")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_fingerprint,
                context.resources.getString(R.string.textFingerPrintPF),
                AppKoin.isTestSelected(context, "Finger Print")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_volumebuttons,
                context.resources.getString(R.string.textVolumeButtonsPF),
                AppKoin.isTestSelected(context, "Volume Buttons")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_flashlight,
                context.resources.getString(R.string.textFlashLightPF),
                AppKoin.isTestSelected(context, "Flashlight")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_loudspeaker,
                context.resources.getString(R.string.textLoudSpeakerPF),
                AppKoin.isTestSelected(context, "Loud Speaker")
            ))
            testItems.add(DeviceModel(
                R.drawable.ic_chargingport,
                context.resources.getString(R.string.textChargingPortPF),
                AppKoin.isTestSelected(context, "Charging Port")
            ))
        }.invokeOnCompletion {
            // invokeOnCompletion also fires when the job fails or is cancelled, so the callback
            // can run with an incomplete list; it is relaunched on Main because the handler runs
            // on whichever thread completes the job.
            CoroutineScope(Dispatchers.Main).launch {
                callback()
            }
        }
    }
}
