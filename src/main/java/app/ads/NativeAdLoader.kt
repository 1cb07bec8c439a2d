/*
 * Loads two kinds of ad. A native ad load reports its result only through callbacks: onLoaded and
 * then VISIBLE on success, or GONE on failure. A banner is built in code, put alone into the given
 * frame, and asked to load.
 */
package app.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Loads a native ad into a frame and tells the screen whether to show its ad views.
 */
object NativeAdLoader {
    enum class ViewState { VISIBLE, GONE }

    fun loadNativeAd(
        activity: Activity,
        frame: FrameLayout,
        adUnitId: String,
        onLoaded: () -> Unit,
        onViewState: (ViewState) -> Unit
    ) {
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd {
                // onLoaded runs before onViewState, so the screen has its ad content ready before
                // it shows the ad views.
                onLoaded()
                onViewState(ViewState.VISIBLE)
            }
            .withAdListener(object : AdListener() {
                // Only a failed load gives GONE, so the caller decides what is visible before any
                // result arrives.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onViewState(ViewState.GONE)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Loads a banner into the frame. */
    fun loadBannerAd(activity: Activity, frame: FrameLayout, adUnitId: String) {
        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        adView.setAdSize(AdSize.BANNER)
        // Clearing the frame first means repeated calls leave exactly one banner in it.
        frame.removeAllViews()
        frame.addView(adView)
        // The unit id and size are set before loadAd, as the Mobile Ads SDK needs both in place
        // before a banner can load.
        adView.loadAd(AdRequest.Builder().build())
    }
}
