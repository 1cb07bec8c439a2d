package phones.data

import android.util.Log
import androidx.lifecycle.ViewModel
import network.ApiResult

class PhoneViewModel (val repository: PhoneRepository) : ViewModel() {

    var queryText: String? = null
    var filterText: String? = null
    var extraText: String? = null
    var categoryText: String? = null
    var sortText: String? = null

    fun setFilters(query: String?, filter: String?, sort: String?) {
        queryText = query
        filterText = filter
        sortText = sort
    }

    fun loadAllDevices(){
        // Loading is posted before the request, so observers see it before SearchCallback posts
        // Success or Error.
        repository._result.setValue(
            ApiResult.Loading
        )
        Log.d("djhdddhd", "alldevices")
        repository.apiService.getAllDevices().enqueue(
            SearchCallback(repository, SearchSuccessNoOp, SearchFailureNoOp))
    }
    fun loadBrands(){
        // Results go only to the dao. The callbacks passed here report nothing back.
        repository.apiService.getBrands().enqueue(
            BrandsCallback(repository, BrandsSuccessNoOp, BrandsFailureNoOp))
    }
    fun loadDeals(){
        repository.apiService.getDeals().enqueue(
            DealsCallback(repository, DealsSuccessNoOp, DealsFailureNoOp))
    }

}
