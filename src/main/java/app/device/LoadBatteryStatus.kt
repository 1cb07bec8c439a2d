/*
 * Turns the battery's health code into a localized label and writes it into the caller's result
 * holder instead of returning it.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.deviceinfo.viewphone.information.R
import kotlin.jvm.internal.Ref

/**
 * Reads the battery's health from the sticky battery intent into result. A missing intent or
 * health extra gives Unknown.
 */
fun LoadBatteryStatus(result: Ref.ObjectRef<String?>, context: Context) {
    // Registering a null receiver registers nothing. It only returns the last sticky battery
    // broadcast, or null if there is none.
    val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    result.element = context.getString(
        when (batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            BatteryManager.BATTERY_HEALTH_GOOD -> R.string.textHealthGood
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.textHealthOverheat
            BatteryManager.BATTERY_HEALTH_DEAD -> R.string.textHealthDead
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.textHealthOverVoltage
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> R.string.textHealthFailure
            BatteryManager.BATTERY_HEALTH_COLD -> R.string.textHealthCold
            else -> R.string.textHealthUnknown
        }
    )
}
