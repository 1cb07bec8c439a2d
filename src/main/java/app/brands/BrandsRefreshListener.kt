package app.brands

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.deviceinfo.viewphone.information.databinding.BrandsBinding

/**
 * Pull to refresh fetches the brands again; BrandsObserver stops the spinner when they are saved.
 */
class BrandsRefreshListener(private val fragment: BrandsFragment, private val binding: BrandsBinding) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefreshBrands.isRefreshing = true
        fragment.brandsViewModel.loadBrands()
    }
}
