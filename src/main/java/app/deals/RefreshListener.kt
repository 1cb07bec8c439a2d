package app.deals

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.deviceinfo.viewphone.information.databinding.FragmentNewLunchesBinding

/**
 * Pull to refresh fetches the deals again; DealsObserver stops the spinner when they are saved.
 */
class RefreshListener(private val fragment: DealsFragment, private val binding: FragmentNewLunchesBinding) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = true
        fragment.viewModel.loadDeals()
    }
}
