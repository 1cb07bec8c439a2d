/*
 * Exposes activity.onBackPressed as a () -> Unit callback.
 */
package app.velnonix

import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity

class BackPressAction(private val activity: VelnoNixActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
