package app.deals

import android.content.Intent
import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals

class DealClickHandler(private val fragment: DealsFragment) : (AllDeals) -> Unit {
    override fun invoke(item: AllDeals) {
        val selectedTabIndex = DealsFragment.defaultIndex
        // Filters are set before the detail activity is started, so they are already in place when
        // it opens.
        fragment.viewModel.setFilters(item.title, item.link, item.image)
        fragment.startActivity(
            Intent(
                fragment.myActivity,
                PhonesAllDetailActivity::class.java
            )
        )
    }
}
