/*
 * Click action that calls updateSectionVisibility with isBeforeOk false and isOkDisplay true, then
 * opens DisplayFullScreenActivity. Unlike the other display actions, it does not finish
 * DisplayActivity, so that activity stays underneath.
 */
package display.actions

import android.content.Intent
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayActivity
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayFullScreenActivity
import kotlin.jvm.internal.Lambda

internal class FullScreenAction(
    private val activity: DisplayActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.updateSectionVisibility(isBeforeOk = false, isOkDisplay = true)

        activity.startActivity(
            Intent(
                activity,
                DisplayFullScreenActivity::class.java
            )
        )
    }
}
