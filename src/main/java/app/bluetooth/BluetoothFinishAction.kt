/*
 * Ends the Bluetooth activity when get() is called, the same action as BluetoothDismissAction.
 */
package app.bluetooth

import app.functions.ResultSupplier
import com.example.deviceinfo.views.activities.phonefunctionactivities.blutoothtest.BluetoothActivity

class BluetoothFinishAction(val activity: BluetoothActivity) : ResultSupplier<Unit> {
    override fun get() {
        activity.finish()
    }
}
