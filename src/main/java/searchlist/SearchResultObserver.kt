/*
 * Applies each state of the device list load to the search screen. The progress bar and swipe
 * spinner stop on success and on error. On success the full list is stored in the adapter, row
 * taps are routed to SearchItemClickAction, and the shown rows are filtered by the text already
 * typed.
 */
package searchlist

import adapters.SearchAdapter
import androidx.lifecycle.Observer
import app.device.AppUtils
import app.device.hideView
import app.device.showView
import com.deviceinfo.viewphone.information.databinding.ActivitySearchDevicesListBinding
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchModelMain
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import network.ApiResult

/**
 * Keeps the search list in step with the server's list of every device, filtered by the typed text.
 */
class SearchResultObserver(
    private val binding: ActivitySearchDevicesListBinding,
    private val activity: SearchDevicesListActivity
) : Observer<ApiResult> {
    override fun onChanged(value: ApiResult) {
        when (value) {
            is ApiResult.Loading -> binding.progressBarDataLoading.showView()
            is ApiResult.Success -> {
                binding.progressBarDataLoading.hideView()
                binding.swipeRefresh.isRefreshing = false
                // The adapter is read from the recycler view, so a SearchAdapter must be set on it
                // before data arrives; any other adapter fails the cast.
                val adapter = binding.recyclerviewSearchList.adapter as SearchAdapter
                // allItems keeps the unfiltered list, which both this observer and
                // SearchTextWatcher filter from.
                adapter.allItems = (value.data as SearchModelMain).data
                adapter.onItemClick = SearchItemClickAction(activity)
                // A reload keeps the typed filter in force. For example, with "pix" typed, only
                // names that hold "pix" show after a refresh.
                adapter.updateList(SearchTextWatcher.filter(adapter.allItems, binding.edSearch.text.toString()))
            }
            is ApiResult.Error -> {
                binding.progressBarDataLoading.hideView()
                binding.swipeRefresh.isRefreshing = false
                AppUtils.showToast(activity, value.message)
            }
        }
    }
}
