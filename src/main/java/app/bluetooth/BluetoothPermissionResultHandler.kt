/*
 * Handles a yes/no result. On true it requests the Bluetooth scan and connect permissions through
 * the activity's launcher. On false it closes the activity.
 */
package app.bluetooth

import android.Manifest
import app.functions.Consumer
import com.example.deviceinfo.views.activities.phonefunctionactivities.blutoothtest.BluetoothActivity

class BluetoothPermissionResultHandler(val activity: BluetoothActivity) : Consumer<Any> {
    override fun invoke(t: Any) {
        if (t as Boolean) {
            activity.permissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
        } else {
            activity.finish()
        }
    }
}
