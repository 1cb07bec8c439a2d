/*
 * A callable that passes the search screen's back tap to the activity's back handling.
 */
package searchlist

import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity

class SearchBackAction(private val activity: SearchDevicesListActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
