/*
 * When invoked, looks up the given fragment's navigation controller and navigates one level up.
 */
package app.search.fragment

import com.example.deviceinfo.views.fragments.phones.phonescategories.searchFragment.SearchDevicesListFragment
import navigation.NavControllerLookup

class SearchClearAction(private val fragment: SearchDevicesListFragment) : () -> Unit {

    override fun invoke() {
        NavControllerLookup.find(fragment).navigateUp()
    }

}
