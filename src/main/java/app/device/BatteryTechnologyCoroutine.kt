/*
 * Reads the sticky battery-changed broadcast and stores its technology string in the shared ref,
 * or a fixed default when none is available.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import kotlin.jvm.internal.Ref

fun BatteryTechnologyCoroutine(result: Ref.ObjectRef<String>, context: Context) {
    val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // With a null receiver, this only returns the current sticky intent and registers nothing.
    val batteryStatus = context.registerReceiver(null, intentFilter)
    val technology = batteryStatus?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
    result.element = technology ?: "Li-Poly"
}
