/*
 * Builds a three-tab phones screen from a ViewPager2 paged by PhonesPagerAdapter, a TabLayout, a
 * search button, and a top native ad shown when a connection exists. TabPageChangeCallback is
 * registered on the pager and TabSelectedListener on the tabs. The binding is inflated once and
 * cached for the fragment's lifetime, so every onCreateView returns the same view tree. Because of
 * that reuse, onDestroyView detaches the adapter and listeners, and onViewCreated rebuilds the
 * tabs and registers the listeners again.
 */
package com.example.deviceinfo.views.fragments.phones

import adapters.PhonesPagerAdapter
import app.ads.NativeAdLoader
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.databinding.FragmentPhonesBinding
import app.device.AppUtils
import androidx.viewbinding.ViewBindings
import app.phones.ui.AdVisibilityToggle
import app.phones.ui.NoOpAction
import app.phones.ui.OpenSearchAction
import app.phones.ui.TabPageChangeCallback
import app.phones.ui.TabSelectedListener

class PhonesFragment : Fragment() {

    /**
     * Null when the host is not a MainActivity, in which case neither the ad nor the pager adapter
     * is set up.
     */
    var mainActivity: MainActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as? MainActivity
    }
    /**
     * Cached for the whole fragment rather than per view, so the same views survive onDestroyView
     * and are returned again.
     */
    val bindingLazy = lazy(BindingInflater(this))
    val binding: FragmentPhonesBinding get() = bindingLazy.value

    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this))

    val adManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdManagerResolver(this))

    /**
     * One instance for the fragment, so the unregister in onDestroyView removes exactly the
     * callback registered in onViewCreated.
     */
    private val pageChangeCallback by lazy { TabPageChangeCallback(binding) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading value resolves the view model through Koin, and its state is then reset once per
        // fragment creation.
        adManagerLazy.value.resetState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Returns the same root on each call; inflation and the required-view check happen on the
        // first call.
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception during this cleanup is caught and ignored.
        try {
            // Dropping the adapter releases the PhonesPagerAdapter built for the old view;
            // onViewCreated sets a new one.
            binding.viewPager.adapter = null
            // The cached pager and tabs get their listeners again in onViewCreated.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            // Removes every tab listener, including the TabSelectedListener added in
            // onViewCreated, so the next view creation does not add a second one.
            binding.tablayoutMain.clearOnTabSelectedListeners()
        } catch (exception: java.lang.Exception) {
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The context comes from the pager view, which belongs to the cached binding.
        val context = binding.viewPager.context

        if (AppUtils.hasWifiOrMobileConnection(context)) {
            // Load Ad
            mainActivity?.let {
                // The last argument maps each ad ViewState to a flag, true for VISIBLE and false
                // for any other state, and passes it to AdVisibilityToggle for this binding.
                NativeAdLoader.loadNativeAd(
                    it,
                    binding.adFrameTop,
                    getString(R.string.home_phones_top_native),
                    NoOpAction,
                    { AdVisibilityToggle(binding)(it == NativeAdLoader.ViewState.VISIBLE) }
                )
            }
        } else {
            // Without a connection no ad is requested, so the ad frame, the shimmer and the
            // container card are all hidden.
            binding.adFrameTop.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
            binding.adContainerMain.visibility = View.GONE
        }

        // Init
        binding.viewPager.adapter = mainActivity?.let { PhonesPagerAdapter(it) }
        // Keeps one page on each side of the visible page created.
        binding.viewPager.offscreenPageLimit = 1

        binding.tablayoutMain.tabMode = TabLayout.MODE_FIXED
        binding.tablayoutMain.isSmoothScrollingEnabled = false


        binding.tablayoutMain.apply {
            // The cached TabLayout still holds the tabs from the previous view, so clearing first
            // leaves three tabs after each onViewCreated instead of three, then six, then nine.
            removeAllTabs()

            newTab().apply {
                text = resources.getString(R.string.textAllDeals)
                addTab(this)
            }
            newTab().apply {
                text = resources.getString(R.string.textBrands)
                addTab(this)
            }
            newTab().apply {
                text = resources.getString(R.string.textCompare)
                addTab(this)
            }
        }

        // User swipe
        binding.viewPager.registerOnPageChangeCallback(
            pageChangeCallback,
        )
        // User click
        binding.tablayoutMain.addOnTabSelectedListener(TabSelectedListener(binding))

        // The search click goes through AppUtils.ClickAction wrapping OpenSearchAction for this
        // fragment.
        binding.ivSearch.setOnClickListener(AppUtils.ClickAction(OpenSearchAction(this)))
    }



    // Inflates the layout and fails if a required child view is missing
    class BindingInflater(
        private val fragment: PhonesFragment
    ) : () -> FragmentPhonesBinding {
        /**
         * Checks nine required children in a fixed order and sets missingId before each lookup, so
         * a failure names the first absent view. For example, if everything through ivSearch
         * exists but shimmerLayout does not, the exception names shimmerLayout. The guidelines and
         * tvApps are checked but not passed to the binding.
         */
        override fun invoke(): FragmentPhonesBinding {
            val view = fragment.layoutInflater.inflate(R.layout.fragment_phones, null, false)
            var missingId = R.id.adContainerMain
            val adContainerMain = ViewBindings.findChildViewById<CardView>(view, R.id.adContainerMain)
            if (adContainerMain != null) {
                missingId = R.id.adFrameTop
                val adFrameTop = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adFrameTop)
                if (adFrameTop != null) {
                    missingId = R.id.gdEnd
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.gdEnd) != null) {
                        missingId = R.id.gdStart
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.gdStart) != null) {
                            missingId = R.id.gdTop
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.gdTop) != null) {
                                missingId = R.id.ivSearch
                                val ivSearch = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivSearch)
                                if (ivSearch != null) {
                                    missingId = R.id.shimmerLayout
                                    val shimmerLayout =
                                        ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerLayout)
                                    if (shimmerLayout != null) {
                                        missingId = R.id.tablayoutMain
                                        val tablayoutMain =
                                            ViewBindings.findChildViewById<TabLayout>(view, R.id.tablayoutMain)
                                        if (tablayoutMain != null) {
                                            missingId = R.id.tvApps
                                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvApps) != null) {
                                                missingId = R.id.viewPager
                                                val viewPager =
                                                    ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                                if (viewPager != null) {
                                                    // The root and six of the looked-up views go into
                                                    // the binding; the root must be a ConstraintLayout,
                                                    // or the cast throws.
                                                    return FragmentPhonesBinding(
                                                        view as ConstraintLayout,
                                                        adContainerMain,
                                                        adFrameTop,
                                                        ivSearch,
                                                        shimmerLayout,
                                                        tablayoutMain,
                                                        viewPager
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Turns the numeric ID into its full resource name for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
