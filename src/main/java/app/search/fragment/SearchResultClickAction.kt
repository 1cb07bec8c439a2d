/*
 * Handles a tap on a search result in one of two modes, chosen by the fragment's compare model.
 * While picking for comparison, the result's logo, name and url fill device slot 1 or 2 and mark
 * that slot enabled, and then navigation goes back up. Otherwise the result is stored in the
 * detail view model and the detail activity is started.
 */
package app.search.fragment

import android.content.Intent
import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchDataModel
import com.example.deviceinfo.views.fragments.phones.phonescategories.searchFragment.SearchDevicesListFragment
import navigation.NavControllerLookup

class SearchResultClickAction(private val fragment: SearchDevicesListFragment) : (SearchDataModel) -> Unit {

    override fun invoke(searchDataModel: SearchDataModel) {
        if (SearchDevicesListFragment.compareModelOf(fragment).isPickingForCompare) {
            // isPickingDevice1 picks the slot: true fills device 1, false fills device 2.
            if (SearchDevicesListFragment.compareModelOf(fragment).isPickingDevice1) {
                // The id comes from the logo field. Name and url are stringified, so a null name
                // becomes the text "null".
                SearchDevicesListFragment.compareModelOf(fragment).device1Id = searchDataModel.logo
                SearchDevicesListFragment.compareModelOf(fragment).device1Name = searchDataModel.name.toString()
                SearchDevicesListFragment.compareModelOf(fragment).device1Description = searchDataModel.url.toString()
                SearchDevicesListFragment.compareModelOf(fragment).device1Enabled = true
            } else {
                SearchDevicesListFragment.compareModelOf(fragment).device2Id = searchDataModel.logo
                SearchDevicesListFragment.compareModelOf(fragment).device2Name = searchDataModel.name.toString()
                SearchDevicesListFragment.compareModelOf(fragment).device2Description = searchDataModel.url.toString()
                SearchDevicesListFragment.compareModelOf(fragment).device2Enabled = true
            }
            // Navigation happens only after the chosen slot has been fully written.
            NavControllerLookup.find(fragment).navigateUp()
        } else {
            // The intent carries no extras, so the chosen device is passed only through setDevice,
            // which runs before the activity starts.
            fragment.detailViewModel().setDevice(searchDataModel.name, searchDataModel.url, searchDataModel.logo)
            fragment.startActivity(Intent(fragment.myActivity, PhonesAllDetailActivity::class.java))
        }
    }

}
