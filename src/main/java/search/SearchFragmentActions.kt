/*
 * Holds three helpers for the search fragment: a back action that navigates up through the
 * fragment's nav host, a swipe listener that reloads every device, and an observer of that load's
 * ApiResult. The observer stops both the progress bar and the swipe spinner on success and on
 * error. On success it also stores the list on the fragment, wires row clicks and puts the typed
 * query back into the search view.
 */
package search

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.device.AppUtils
import app.device.hideView
import app.device.showView
import app.search.fragment.SearchResultClickAction
import com.deviceinfo.viewphone.information.databinding.SearchDevicesBinding
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchModelMain
import com.example.deviceinfo.views.fragments.phones.phonescategories.searchFragment.SearchDevicesListFragment
import navigation.NavControllerLookup
import network.ApiResult

/** Leaves the search screen. */
class SearchBackAction(private val fragment: SearchDevicesListFragment) : () -> Unit {
    override fun invoke() {
        // The NavController comes from the navigation host that holds this fragment.
        NavControllerLookup.find(fragment).navigateUp()
    }
}

/** Loads all devices again. */
class SearchRefreshListener(
    private val fragment: SearchDevicesListFragment,
    private val binding: SearchDevicesBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner stays on until SearchResultObserver receives Success or Error.
        binding.swipeRefresh.isRefreshing = true
        fragment.detailViewModel().loadAllDevices()
    }
}

/** Shows all devices once they load, filtered by the query typed so far. */
class SearchResultObserver(
    private val binding: SearchDevicesBinding,
    private val fragment: SearchDevicesListFragment
) : Observer<ApiResult> {
    override fun onChanged(value: ApiResult) {
        when (value) {
            is ApiResult.Loading -> binding.progressBarDataLoading.showView()
            is ApiResult.Success -> {
                binding.progressBarDataLoading.hideView()
                binding.swipeRefresh.isRefreshing = false
                // The cast assumes every Success here carries a SearchModelMain; any other payload
                // throws ClassCastException.
                fragment.searchItems = (value.data as SearchModelMain).data
                // The click action is set again on every load, before the list is handed to the
                // adapter.
                fragment.searchAdapter.onItemClick = SearchResultClickAction(fragment)
                fragment.searchAdapter.updateList(fragment.searchItems)
                // The current query is written back without being submitted, so no search is
                // started from here.
                binding.etSearchContacts.setQuery(binding.etSearchContacts.query, false)
            }
            is ApiResult.Error -> {
                binding.progressBarDataLoading.hideView()
                binding.swipeRefresh.isRefreshing = false
                AppUtils.showToast(fragment.requireContext(), value.message)
            }
        }
    }
}
