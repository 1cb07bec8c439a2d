/*
 * Calls onBackPressed on the given activity when invoked as a no-argument function.
 */
package app.galvolor

import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity

class BackPressHandler(
    private val activity: PhoneFunctionsAllTypesActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
