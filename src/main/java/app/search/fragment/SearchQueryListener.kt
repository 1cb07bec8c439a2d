/*
 * Filters the fragment's search items as the query text changes. Each item whose name contains the
 * text, compared in lowercase with the root locale, is copied into a new list that is handed to
 * the fragment's adapter. Both callbacks return false, so the search view's default handling still
 * runs.
 */
package app.search.fragment

import android.widget.SearchView
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchDataModel
import com.example.deviceinfo.views.fragments.phones.phonescategories.searchFragment.SearchDevicesListFragment
import java.util.ArrayList
import java.util.Locale

class SearchQueryListener(private val fragment: SearchDevicesListFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text leaves the adapter's current list untouched.
        if (newText != null) {
            val list = ArrayList<SearchDataModel>()
            for (model in fragment.searchItems) {
                val name = model.name
                val matches = if (name != null) {
                    // A query of "ab" matches the name "Cab". An empty query matches every named
                    // item, because every string contains the empty string.
                    name.lowercase(Locale.ROOT).contains(newText.lowercase(Locale.ROOT))
                } else {
                    false
                }
                if (matches) {
                    list.add(model)
                }
            }
            if (list.isEmpty()) {
                list.clear()
                fragment.searchAdapter.updateList(list)
            } else {
                fragment.searchAdapter.updateList(list)
            }
        }
        return false
    }

}
