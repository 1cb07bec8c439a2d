package phones.data

import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel
import me.a0_2
import me.b_2
import me.d_2

class BrandsCallback(
    private val repository: PhoneRepository,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : d_2<AllBrandsModel> {
    override fun b(call: b_2<AllBrandsModel>, response: a0_2<AllBrandsModel>) {
        // Brands are saved only on 200 with a non-null body. Otherwise neither callback runs.
        if (response.a.v == 200) {
            response.b?.let {
                repository.dao.saveBrands(it)
                onSuccess()
            }
        }
    }

    override fun a(call: b_2<AllBrandsModel>, t: Throwable) {
        onFailure()
    }
}
