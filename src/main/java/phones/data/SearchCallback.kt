package phones.data

import android.util.Log
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchModelMain
import me.a0_2
import me.b_2
import me.d_2
import network.ApiResult

internal class SearchCallback(
    private val repository: PhoneRepository,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : d_2<SearchModelMain> {
    /**
     * Every outcome posts to _result. onSuccess runs only with a body. onFailure runs only on a
     * call failure, not on a non-200 status.
     */
    override fun b(call: b_2<SearchModelMain>, response: a0_2<SearchModelMain>) {
        if (response.a.v == 200) {
            response.b?.let {
                Log.d("djhdddhd", "onResponse: $it")
                repository._result.i(ApiResult.Success(it))
                onSuccess()
            } ?: run {
                repository._result.i(ApiResult.Error(response.a.w))
            }
        } else {
            repository._result.i(ApiResult.Error(response.a.w))
        }
    }

    override fun a(call: b_2<SearchModelMain>, t: Throwable) {
        // A null message is posted as the text "null".
        repository._result.i(ApiResult.Error(t.message.toString()))
        onFailure()
    }
}
