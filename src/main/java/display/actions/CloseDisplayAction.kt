/*
 * Click action that only finishes the given DisplayActivity and saves nothing.
 */
package display.actions

import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayActivity
import kotlin.jvm.internal.Lambda

internal class CloseDisplayAction(
    private val activity: DisplayActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
