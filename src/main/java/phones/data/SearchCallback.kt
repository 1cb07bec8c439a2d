/*
 * Callback for the all-devices request that turns every outcome into an ApiResult on the
 * repository's _result LiveData. A 200 with content becomes Success with the body, any other
 * response becomes Error with the HTTP message, and a transport failure becomes Error with the
 * throwable's message.
 */
package phones.data

import android.util.Log
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchModelMain
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import network.ApiResult

internal class SearchCallback(
    private val repository: PhoneRepository,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : Callback<SearchModelMain> {
    override fun onResponse(call: Call<SearchModelMain>, response: Response<SearchModelMain>) {
        if (response.code() == 200) {
            response.body()?.let {
                Log.d("djhdddhd", "onResponse: $it")
                repository._result.setValue(ApiResult.Success(it))
                onSuccess()
            } ?: run {
                // A 200 with no body is still reported as an error, so observers do not stay on
                // Loading.
                repository._result.setValue(ApiResult.Error(response.message()))
            }
        } else {
            repository._result.setValue(ApiResult.Error(response.message()))
        }
    }

    override fun onFailure(call: Call<SearchModelMain>, t: Throwable) {
        // A null throwable message becomes the text "null" through toString().
        repository._result.setValue(ApiResult.Error(t.message.toString()))
        onFailure()
    }
}
