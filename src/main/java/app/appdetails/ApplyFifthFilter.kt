package app.appdetails

import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity

/**
 * Lists the selected app's providers, which AppSelectionHandler collected into nameList.
 */
class ApplyFifthFilter(private val activity: AllAppsActivity) : () -> Unit {
    override fun invoke() = AllAppsActivity.showSortDialog(activity, activity.nameList)
}
