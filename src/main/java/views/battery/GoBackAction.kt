/*
 * Action that runs the battery activity's back handling when invoked.
 */
package views.battery

import com.example.deviceinfo.views.activities.batteryactivity.BatteryActivity

class GoBackAction(private val activity: BatteryActivity) :
    () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }

}
