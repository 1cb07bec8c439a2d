package app.brands

import androidx.lifecycle.Observer
import app.device.AppUtils
import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel

/**
 * Shows the cached brands. With none cached yet it asks the server; the saved brands then arrive
 * here.
 */
class BrandsObserver(private val fragment: BrandsFragment) : Observer<AllBrandsModel?> {
    override fun onChanged(value: AllBrandsModel?) {
        if (value == null || value.data.isEmpty()) {
            fragment.brandsViewModel.loadBrands()
            return
        }
        fragment.brandsAdapter.brands = value.data
        fragment.brandsAdapter.onBrandClick = BrandSelectionHandler(fragment)
        fragment.brandsAdapter.notifyDataSetChanged()
        AppUtils.hideView(fragment.brandsBinding.progressBarBrandsDataLoading)
        fragment.brandsBinding.swipeRefreshBrands.isRefreshing = false
    }
}
