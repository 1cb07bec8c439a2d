/*
 * Writes true under Flashlight in the private Device_Info preferences and calls onBackPressed,
 * mirroring the off action that stores false.
 */
package app.flashlight

import android.content.Context
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.views.activities.phonefunctionactivities.flashlight.FlashLightActivity
import kotlin.jvm.internal.Lambda

class FlashlightOnAction(val activity: FlashLightActivity) :  Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val sharedPref = activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
        // Replaces whatever editor AppKoin.editor held with a fresh one.
        AppKoin.editor = sharedPref.edit()
        AppKoin.editor.putBoolean("Flashlight", true)
        AppKoin.editor.apply()
        activity.onBackPressed()
    }
}
