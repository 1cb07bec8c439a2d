/*
 * ViewModel that holds the selected device and brand fields and starts three network loads, each
 * enqueuing a call whose callback writes into the shared repository. Only the device search
 * publishes its state through repository.result, first as Loading, then as Success or Error from
 * SearchCallback.
 */
package phones.data

import android.util.Log
import androidx.lifecycle.ViewModel
import network.ApiResult

class PhoneViewModel (val repository: PhoneRepository) : ViewModel() {

    var deviceName: String? = null
    var deviceUrl: String? = null
    var brandUrl: String? = null
    var brandName: String? = null
    var deviceImage: String? = null

    fun setDevice(name: String?, url: String?, image: String?) {
        deviceName = name
        deviceUrl = url
        deviceImage = image
    }

    fun loadAllDevices(){
        // setValue must run on the main thread, and Loading is published before the request so
        // observers see it first.
        repository._result.setValue(
            ApiResult.Loading
        )
        Log.d("djhdddhd", "alldevices")
        repository.apiService.getAllDevices().enqueue(
            SearchCallback(repository, SearchSuccessNoOp, SearchFailureNoOp))
    }
    fun loadBrands(){
        repository.apiService.getBrands().enqueue(
            BrandsCallback(repository, BrandsSuccessNoOp, BrandsFailureNoOp))
    }
    fun loadDeals(){
        repository.apiService.getDeals().enqueue(
            DealsCallback(repository, DealsSuccessNoOp, DealsFailureNoOp))
    }

}
