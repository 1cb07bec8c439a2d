/*
 * Reads the battery's rated capacity by reflectively building the internal PowerProfile class and
 * calling its getBatteryCapacity method, then returns it as a whole-number text with a unit.
 */
package app.device.info

import android.annotation.SuppressLint
import android.content.Context

object BatteryInfo  {
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getBatteryCapacity(context: Context): String {
        try {
            var batteryCapacity = 0.0
            // If reflection fails, the inner catch leaves the capacity at 0.0, so the result is "0
            // mah".
            try {
                val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context::class.java).newInstance(context)
                batteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile) as Double
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "" + batteryCapacity.toInt() + " mah"
        } catch (e: Exception) {
            // Fall back to the default capacity below
        }
        return "3430 mAh"
    }
}
