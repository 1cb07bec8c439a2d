/*
 * Runs the brand devices activity's back handling when invoked.
 */
package brandactions

import com.example.deviceinfo.views.activities.phonesallactivities.brands.BrandsAllDevicesActivity

class BackClickAction(private val activity: BrandsAllDevicesActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
