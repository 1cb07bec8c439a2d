package app.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import kotlin.jvm.internal.Ref

fun BatteryTechnologyCoroutine(result: Ref.ObjectRef<String>, context: Context) {
    val intentFilter = IntentFilter("android.intent.action.BATTERY_CHANGED")
    // A null receiver only reads the sticky battery intent; missing data falls back to Li-Poly.
    val batteryStatus = context.registerReceiver(null as BroadcastReceiver?, intentFilter)
    val technology = batteryStatus?.getStringExtra("technology")
    result.element = technology ?: "Li-Poly"
}
