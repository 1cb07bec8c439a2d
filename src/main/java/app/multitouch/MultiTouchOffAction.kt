/*
 * Stores false under MultiTouch in the private Device_Info preferences and closes the activity
 * with finish, rather than onBackPressed as the flashlight actions do.
 */
package app.multitouch

import android.content.Context
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch.MultiTouchActivity
import kotlin.jvm.internal.Lambda

class MultiTouchOffAction(val multiTouchActivity: MultiTouchActivity) :  Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        val sharedPref = multiTouchActivity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
        AppKoin.editor = sharedPref.edit()
        AppKoin.editor.putBoolean("MultiTouch", false)
        // apply returns before the disk write, so finish runs immediately.
        AppKoin.editor.apply()
        multiTouchActivity.finish()
    }
}
