/*
 * Retrofit callback for the brands request: a 200 response with a body is saved through the
 * repository's dao and then calls onSuccess, while a transport failure calls onFailure.
 */
package phones.data

import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrandsCallback(
    private val repository: PhoneRepository,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : Callback<AllBrandsModel> {
    override fun onResponse(call: Call<AllBrandsModel>, response: Response<AllBrandsModel>) {
        // A non-200 code, or a 200 with a null body, is dropped without calling either callback.
        if (response.code() == 200) {
            response.body()?.let {
                repository.dao.saveBrands(it)
                onSuccess()
            }
        }
    }

    override fun onFailure(call: Call<AllBrandsModel>, t: Throwable) {
        onFailure()
    }
}
