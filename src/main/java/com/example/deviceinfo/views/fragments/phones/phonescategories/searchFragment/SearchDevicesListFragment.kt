/*
 * Shows a searchable list of devices: the layout is inflated by hand into a binding, the list gets
 * its adapter, and the phone view model's repository result is observed. The back button, search
 * field and swipe-refresh each get a listener object that is handed this fragment, and some also
 * get the binding, so those objects reach the adapter, item list and view models through its
 * public members. The binding is built lazily the first time onCreateView reads its root.
 * myActivity is only valid after onAttach has run.
 */
package com.example.deviceinfo.views.fragments.phones.phonescategories.searchFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.base.ui.BaseFragment
import com.deviceinfo.viewphone.information.databinding.SearchDevicesBinding
import app.device.AppUtils
import adapters.SearchAdapter
import search.SearchBackAction
import app.search.fragment.SearchQueryListener
import search.SearchRefreshListener
import search.SearchResultObserver
import app.viewmodel.DeviceSettingsViewModel
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchDataModel
import com.google.android.material.imageview.ShapeableImageView
import org.koin.android.ext.android.inject
import phones.data.PhoneViewModel

class SearchDevicesListFragment() : BaseFragment() {
    /**
     * Each required child is looked up by id, and only the root plus five views are kept in the
     * binding.
     */
    private val binding: SearchDevicesBinding by lazy {
        val inflated = layoutInflater.inflate(R.layout.fragment_search_devices_list, null, false)
        // The first required child that is missing is reported by its resource name
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(inflated, id)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(id))
        val etSearchContacts = requireChild<SearchView>(R.id.etSearchContacts)
        // The three guidelines are looked up only so that a missing one fails here; they are not
        // passed to the binding.
        requireChild<Guideline>(R.id.gdEnd)
        requireChild<Guideline>(R.id.gdStart)
        requireChild<Guideline>(R.id.gdTop)
        val ivBack = requireChild<ShapeableImageView>(R.id.ivBack)
        val progressBarDataLoading = requireChild<ProgressBar>(R.id.progressBarDataLoading)
        val recyclerviewSearchList = requireChild<RecyclerView>(R.id.recyclerviewSearchList)
        val swipeRefresh = requireChild<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout.
        SearchDevicesBinding(
            inflated as ConstraintLayout,
            etSearchContacts,
            ivBack,
            progressBarDataLoading,
            recyclerviewSearchList,
            swipeRefresh
        )
    }

    /**
     * Koin resolves the view model lazily, on first access rather than at construction.
     */
    private val phoneViewModel: PhoneViewModel by inject()
    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var myActivity: MainActivity

    val searchAdapter: SearchAdapter by lazy { SearchAdapter() }
    val deviceSettingsViewModel: DeviceSettingsViewModel by inject()
    /**
     * Public and mutable; this class never reads or writes it.
     */
    var searchItems = ArrayList<SearchDataModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity other than MainActivity makes this cast throw ClassCastException.
        myActivity = context as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first read of binding inflates the layout; the given inflater and container are not
        // used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            recyclerviewSearchList.adapter = searchAdapter

            // Tying the observer to viewLifecycleOwner stops its updates once the view is
            // destroyed, while the fragment itself may live on.
            phoneViewModel.repository.result.observe(viewLifecycleOwner, SearchResultObserver(binding, this@SearchDevicesListFragment))

            // The back action is wrapped in AppUtils.ClickAction instead of being set directly as
            // the listener.
            ivBack.setOnClickListener(AppUtils.ClickAction(SearchBackAction(this@SearchDevicesListFragment)))

            etSearchContacts.setOnQueryTextListener(SearchQueryListener(this@SearchDevicesListFragment))

            // The refresh listener gets the binding as well as the fragment.
            swipeRefresh.setOnRefreshListener(SearchRefreshListener(this@SearchDevicesListFragment, binding))
        }
    }

    // The search list's view model, which loads all devices.
    fun detailViewModel(): PhoneViewModel = phoneViewModel

    companion object {
        const val DEFAULT_INDEX = 0

        // The compare screen's state, where a picked device goes while comparing.
        @JvmStatic
        fun compareModelOf(fragment: SearchDevicesListFragment) = fragment.deviceSettingsViewModel
    }
}
