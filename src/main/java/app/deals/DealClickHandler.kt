package app.deals

import android.content.Intent
import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals

class DealClickHandler(private val fragment: DealsFragment) : (AllDeals) -> Unit {
    override fun invoke(item: AllDeals) {
        // The device is set before the detail activity is started, so it is already in place when
        // it opens.
        fragment.viewModel.setDevice(item.title, item.link, item.image)
        fragment.startActivity(
            Intent(
                fragment.myActivity,
                PhonesAllDetailActivity::class.java
            )
        )
    }
}
