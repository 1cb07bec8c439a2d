package app.appdetails

import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity

/**
 * Lists the selected app's receivers, which AppSelectionHandler collected into dateList.
 */
class ApplyFourthFilter(private val activity: AllAppsActivity) : () -> Unit {
    override fun invoke() = AllAppsActivity.showSortDialog(activity, activity.dateList)
}
