/*
 * Closes the Bluetooth test screen when invoked by finishing the activity it was built with.
 */
package app.bluetooth

import app.functions.ResultSupplier
import com.example.deviceinfo.views.activities.phonefunctionactivities.blutoothtest.BluetoothActivity

class BluetoothDismissAction(val activity: BluetoothActivity) : ResultSupplier<Unit> {
    override fun get() {
        activity.finish()
    }
}
