/*
 * Runs when the hardware load fails, and still publishes whatever repo.deviceInfos holds by
 * calling HardwareInfoUpdater on the main dispatcher.
 */
package app.deviceinfo.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HardwareInfoErrorHandler(private val repo: DeviceInfoRepo) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // publish the loaded list on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            HardwareInfoUpdater(repo).update()
        }
    }
}
