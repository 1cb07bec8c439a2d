/*
 * Reacts to the list of deals. An empty list starts a load from the server and leaves the screen
 * as it is. A non-empty list is copied into the adapter, which is then attached and redrawn, and
 * the spinners are cleared.
 */
package app.deals

import androidx.lifecycle.Observer
import app.device.AppUtils
import com.deviceinfo.viewphone.information.databinding.FragmentNewLunchesBinding
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals

/**
 * Shows the cached deals. With none cached yet it asks the server; the saved deals then arrive here.
 */
class DealsObserver(private val fragment: DealsFragment, private val binding: FragmentNewLunchesBinding) :
    Observer<List<AllDeals>> {
    override fun onChanged(value: List<AllDeals>) {
        if (value.isEmpty()) {
            // Returns without hiding the progress bar, so the spinner stays until the loaded deals
            // come back through here.
            fragment.viewModel.loadDeals()
            return
        }
        // Copying the list means later changes to the observed list do not reach the adapter
        // unnoticed.
        fragment.adapter.deals = ArrayList(value)
        fragment.adapter.onDealClick = DealClickHandler(fragment)
        // The adapter is attached again on every update, so the list has its adapter even after
        // the view has been rebuilt.
        binding.recyclerviewDeals.adapter = fragment.adapter
        fragment.adapter.notifyDataSetChanged()
        AppUtils.hideView(binding.progressBarDataLoading)
        binding.swipeRefresh.isRefreshing = false
    }
}
