/*
 * Retrofit callback for the deals request: on a 200 with a body it clears the dao cache, saves the
 * new list and calls onSuccess, while a transport failure calls onFailure.
 */
package phones.data

import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class DealsCallback(
    private val repository: PhoneRepository,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : Callback<ArrayList<AllDeals>> {
    override fun onResponse(
        call: Call<ArrayList<AllDeals>>,
        response: Response<ArrayList<AllDeals>>
    ) {
        if (response.code() == 200) {
            response.body()?.let {
                // The cache is cleared only once a usable body has arrived, so an error response
                // leaves what was stored untouched.
                repository.dao.clearCache()
                repository.dao.saveDeals(it)
                onSuccess()
            }
        }
    }

    override fun onFailure(call: Call<ArrayList<AllDeals>>, t: Throwable) {
        onFailure()
    }

}
