/*
 * Holds the API service and dao that the phone callbacks share, plus the search result LiveData:
 * callbacks write to _result and observers read result.
 */
package phones.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.dao.DealsRepository
import network.ApiResult

class PhoneRepository(val apiService: ApiService,
                      val dao: DealsRepository
){
    var _result = MutableLiveData<ApiResult>()
    val result: LiveData<ApiResult> = _result

}
