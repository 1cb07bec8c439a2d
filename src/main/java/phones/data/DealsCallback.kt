package phones.data

import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals
import me.a0_2
import me.b_2
import me.d_2
import java.util.ArrayList

class DealsCallback(
    private val repository: PhoneRepository,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : d_2<ArrayList<AllDeals>> {
    override fun b(
        call: b_2<ArrayList<AllDeals>>,
        response: a0_2<ArrayList<AllDeals>>
    ) {
        if (response.a.v == 200) {
            // The cache is cleared only once a usable body has arrived. A non-200 response or a
            // null body leaves the earlier cache in place.
            response.b?.let {
                repository.dao.clearCache()
                repository.dao.saveDeals(it)
                onSuccess()
            }
        }
    }

    override fun a(call: b_2<ArrayList<AllDeals>>, t: Throwable) {
        onFailure()
    }

}
