/*
 * Runs a device search screen. onCreate focuses the search field, raises the keyboard and attaches
 * SearchAdapter to the list. It also observes the repository result of the injected PhoneViewModel
 * through SearchResultObserver. Back, clear, text changes and swipe-to-refresh are each handed to
 * a helper class that receives the binding, this activity or both. onPause hides the keyboard
 * again.
 */
package com.example.deviceinfo.views.activities.searchdevicesactivity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.deviceinfo.viewphone.information.databinding.ActivitySearchDevicesListBinding
import app.base.ui.BaseActivity
import adapters.SearchAdapter
import app.device.AppUtils
import app.viewmodel.DeviceSettingsViewModel
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchDataModel
import org.koin.android.ext.android.inject
import phones.data.PhoneViewModel
import searchlist.SearchBackAction
import searchlist.SearchClearAction
import searchlist.SearchRefreshListener
import searchlist.SearchResultObserver
import searchlist.SearchTextWatcher

class SearchDevicesListActivity : BaseActivity() {
      private val binding by lazy {ActivitySearchDevicesListBinding.inflate(layoutInflater)}
      private val viewModel: PhoneViewModel by inject()
      private val adapter by lazy { SearchAdapter() }
      private val searchViewModel: DeviceSettingsViewModel by inject()
      private var searchResults = ArrayList<SearchDataModel>()
      public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)
            // The binding is held under the name context, and this binding is what each helper
            // receives.
            val context = binding
            // Focus is requested first so the keyboard opened below types into edSearch.
            context.edSearch.requestFocus()
            // Open the soft keyboard for the focused search field
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            context.recyclerviewSearchList.adapter = adapter
            // This activity is the lifecycle owner, so results are only delivered while it is
            // active.
            viewModel.repository.result.observe(this, SearchResultObserver(context, this))
            // The back and clear actions are both wrapped in AppUtils.ClickAction before they
            // become click listeners.
            context.ivBack.setOnClickListener(AppUtils.ClickAction(SearchBackAction(this)))
            context.ivClear.setOnClickListener(AppUtils.ClickAction(SearchClearAction(context, this)))
            context.edSearch.addTextChangedListener(SearchTextWatcher(context,this))
            context.swipeRefresh.setOnRefreshListener(SearchRefreshListener(this,context))
      }
      override fun onPause() { super.onPause()
            // Closes the keyboard opened in onCreate whenever the screen leaves the foreground.
            AppUtils.hideKeyboard(this, binding.edSearch) }
      /**
       * Back only finishes this activity.
       */
      override fun onBackPressed() { finish() }
}
