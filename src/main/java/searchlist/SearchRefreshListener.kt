/*
 * Starts a reload of the full device list through the PhoneViewModel from Koin and shows the swipe
 * spinner meanwhile.
 */
package searchlist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.deviceinfo.viewphone.information.databinding.ActivitySearchDevicesListBinding
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import org.koin.android.ext.android.get
import phones.data.PhoneViewModel

/**
 * Pull to refresh fetches every device again; SearchResultObserver stops the spinner.
 */
class SearchRefreshListener(
    private val activity: SearchDevicesListActivity,
    private val binding: ActivitySearchDevicesListBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The flag is set here as well as by the gesture, so the spinner also shows if onRefresh
        // is called directly.
        binding.swipeRefresh.isRefreshing = true
        activity.get<PhoneViewModel>().loadAllDevices()
    }
}
