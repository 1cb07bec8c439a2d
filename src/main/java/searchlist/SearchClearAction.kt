package searchlist

import com.deviceinfo.viewphone.information.databinding.ActivitySearchDevicesListBinding
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity

/**
 * Empties the search field; SearchTextWatcher then lists every device again.
 */
class SearchClearAction(
    private val binding: ActivitySearchDevicesListBinding,
    private val activity: SearchDevicesListActivity
) : () -> Unit {
    override fun invoke() {
        binding.edSearch.text.clear()
    }
}
