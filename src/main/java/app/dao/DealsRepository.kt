/*
 * Declares a storage contract that pairs LiveData reads with save calls for the deals list and the
 * brands model, plus a clearCache call.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals

interface DealsRepository {
    // DEALS
    fun getDeals(): LiveData<List<AllDeals>>
    fun saveDeals(deals: List<AllDeals>)

    // BRANDS
    fun getBrands(): LiveData<AllBrandsModel>
    fun saveBrands(brands: AllBrandsModel)

    // COMMON
    fun clearCache()
}
