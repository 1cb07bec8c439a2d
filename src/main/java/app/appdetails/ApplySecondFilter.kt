package app.appdetails

import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity

/**
 * Lists the selected app's activities, which AppSelectionHandler collected into sizeList.
 */
class ApplySecondFilter(private val activity: AllAppsActivity) : () -> Unit {
    override fun invoke() = AllAppsActivity.showSortDialog(activity, activity.sizeList)
}
