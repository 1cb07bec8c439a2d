/*
 * A callable that hands the detail screen's back tap to the activity's own back handling.
 */
package phonedetail

import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity

class PhoneBackAction(private val activity: PhonesAllDetailActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
