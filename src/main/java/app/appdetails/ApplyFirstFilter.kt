package app.appdetails

import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity

/**
 * Lists the selected app's permissions, which AppSelectionHandler collected into appNames.
 */
class ApplyFirstFilter(private val activity: AllAppsActivity) : () -> Unit {
    override fun invoke() = AllAppsActivity.showSortDialog(activity, activity.appNames)
}
