/*
 * Click action that saves false under "Display" in the private "Device_Info" preferences, writing
 * asynchronously through apply and keeping the editor in AppKoin.editor. It then resets the
 * sections to the before-OK state and finishes the activity.
 */
package display.actions

import android.content.Context
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayActivity
import kotlin.jvm.internal.Lambda

internal class DisableDisplayAction(
    private val activity: DisplayActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).also {
            AppKoin.editor = it.edit()
            AppKoin.editor.putBoolean("Display", false)
            AppKoin.editor.apply()
        }

        activity.updateSectionVisibility(isBeforeOk = true, isOkDisplay = false)

        activity.finish()
    }
}
