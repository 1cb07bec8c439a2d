/*
 * Writes false under Flashlight in the private Device_Info preferences, then calls onBackPressed;
 * the editor passes through the shared AppKoin.editor field.
 */
package app.flashlight

import android.content.Context
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.views.activities.phonefunctionactivities.flashlight.FlashLightActivity
import kotlin.jvm.internal.Lambda

class FlashlightOffAction(val activity: FlashLightActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val sharedPref = activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
        AppKoin.editor = sharedPref.edit()
        AppKoin.editor.putBoolean("Flashlight", false)
        // apply persists asynchronously, so navigation does not wait for the write.
        AppKoin.editor.apply()
        activity.onBackPressed()
    }
}
