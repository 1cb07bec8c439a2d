/*
 * A no-argument callback that only calls the activity's onBackPressed, leaving the Flashlight
 * preference untouched.
 */
package app.flashlight

import com.example.deviceinfo.views.activities.phonefunctionactivities.flashlight.FlashLightActivity
import kotlin.jvm.internal.Lambda

class FlashlightExitAction(val activity: FlashLightActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
