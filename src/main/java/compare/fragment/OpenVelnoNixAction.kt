/*
 * Click action for the compare button. It starts VelnoNixActivity through the fragment, using the
 * stored host activity as the intent context.
 */
package compare.fragment

import android.content.Intent
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity
import kotlin.jvm.internal.Lambda

internal class OpenVelnoNixAction(private val fragment: ComparePhonesFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.activityContext, VelnoNixActivity::class.java))
    }
}
