package app.appdetails

import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity

/**
 * Lists the selected app's services, which AppSelectionHandler collected into lastUseList.
 */
class ApplyThirdFilter(private val activity: AllAppsActivity) : () -> Unit {
    override fun invoke() = AllAppsActivity.showSortDialog(activity, activity.lastUseList)
}
