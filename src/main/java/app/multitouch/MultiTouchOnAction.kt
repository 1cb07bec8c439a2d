/*
 * Stores true under MultiTouch in the private Device_Info preferences and then finishes the
 * activity.
 */
package app.multitouch

import android.content.Context
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch.MultiTouchActivity
import kotlin.jvm.internal.Lambda

class MultiTouchOnAction(val multiTouchActivity: MultiTouchActivity) :  Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        val sharedPref = multiTouchActivity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
         // Each run replaces the shared AppKoin.editor with a fresh editor before writing.
         AppKoin.editor = sharedPref.edit()
        AppKoin.editor.putBoolean("MultiTouch", true)
        AppKoin.editor.apply()
        multiTouchActivity.finish()
    }
}
