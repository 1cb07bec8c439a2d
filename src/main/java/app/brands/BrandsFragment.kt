/*
 * Shows the phone brand list. It inflates and checks its layout by hand, attaches a BrandsAdapter
 * to the recycler and shows the progress bar while data loads. Brand rows come from an observed
 * DAO query handled by BrandsObserver, and swipe-to-refresh goes to BrandsRefreshListener.
 * onAttach must run first, because onViewCreated reads myActivity.
 */
package app.brands

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.device.AppUtils
import app.base.ui.BaseFragment
import com.deviceinfo.viewphone.information.databinding.BrandsBinding
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import org.koin.android.ext.android.get
import phones.data.PhoneViewModel

class BrandsFragment : BaseFragment() {

    /**
     * Set in onAttach. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var myActivity: MainActivity
    val brandsBinding by lazy { inflateBrandsBinding() }

    /**
     * Resolved from Koin on first use. PUBLICATION mode lets concurrent first calls each resolve a
     * value, but all callers see the first one stored.
     */
    val brandsViewModel: PhoneViewModel by lazy(LazyThreadSafetyMode.PUBLICATION) { get<PhoneViewModel>() }
    val brandsAdapter: BrandsAdapter by lazy { BrandsAdapter() }

    /**
     * Looks up the progress bar, then the recycler, then the swipe layout. The first view that is
     * missing stops the chain, and its ID names the view in the thrown error.
     */
    private fun inflateBrandsBinding(): BrandsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_brands, null, false)
        val root = view as ConstraintLayout
        // Tracks which view was being looked up, for the error message
        var missingId = R.id.progressBarBrandsDataLoading
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBarBrandsDataLoading)
        if (progressBar != null) {
            missingId = R.id.recyclerviewBrands
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerviewBrands)
            if (recyclerView != null) {
                missingId = R.id.swipeRefreshBrands
                val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshBrands)
                if (swipeRefresh != null) {
                    return BrandsBinding(root, progressBar, recyclerView, swipeRefresh)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a MainActivity.
        myActivity = context as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = brandsBinding.getRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppUtils.logAnalyticsEvent(myActivity, "brands_fragment")

        brandsBinding.recyclerviewBrands.adapter = brandsAdapter
        AppUtils.showView(brandsBinding.progressBarBrandsDataLoading)
        // Observed with the view lifecycle, so updates stop when the fragment's view is destroyed.
        brandsViewModel.repository.dao.getBrands().observe(viewLifecycleOwner,
            BrandsObserver(this))
        brandsBinding.swipeRefreshBrands.setOnRefreshListener(
            BrandsRefreshListener(this, brandsBinding))
    }

}
