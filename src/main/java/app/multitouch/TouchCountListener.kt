/*
 * Takes a touch count and shows it in the binding's tvFingersTouch view, after the
 * touches_detected string and one space; a count of 3 gives that string, a space, then 3.
 */
package app.multitouch

import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch.MultiTouchActivity
import com.deviceinfo.viewphone.information.databinding.ActivityMultiTouchBinding
import kotlin.jvm.internal.Lambda

class TouchCountListener(val multiTouchActivity: MultiTouchActivity, val binding: ActivityMultiTouchBinding) :  Lambda<Unit>(1),
    (Int) -> Unit {
    override fun invoke(count: Int) {
        val strMessage = "${multiTouchActivity.resources.getString(R.string.touches_detected)} $count"
        binding.tvFingersTouch.text = strMessage
    }

}
