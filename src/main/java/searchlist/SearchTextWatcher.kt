/*
 * Refilters the search list after each edit of the field. The companion filter is shared with
 * SearchResultObserver, so typing and reloading select rows the same way.
 */
package searchlist

import adapters.SearchAdapter
import android.text.Editable
import android.text.TextWatcher
import com.deviceinfo.viewphone.information.databinding.ActivitySearchDevicesListBinding
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchDataModel
import java.util.Locale

/**
 * Lists the devices whose name holds the typed text, ignoring case; an empty field lists them all.
 */
class SearchTextWatcher(
    private val binding: ActivitySearchDevicesListBinding,
    private val activity: SearchDevicesListActivity
) : TextWatcher {
    /**
     * Only the text after the edit is needed, so the two earlier callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val adapter = binding.recyclerviewSearchList.adapter as SearchAdapter
        // A null Editable becomes "null" through toString, and then only names that contain that
        // text match.
        adapter.updateList(filter(adapter.allItems, s.toString()))
    }

    companion object {
        fun filter(all: List<SearchDataModel>, text: String): List<SearchDataModel> {
            // Both sides are lowercased with the root locale, so matching does not change with the
            // device language; "GALAXY" matches "Galaxy S10". An empty query is contained in every
            // name, so all named devices show. A device with a null name never matches.
            val query = text.lowercase(Locale.ROOT)
            return all.filter { it.name?.lowercase(Locale.ROOT)?.contains(query) == true }
        }
    }
}
