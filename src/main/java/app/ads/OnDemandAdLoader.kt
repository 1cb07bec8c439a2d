/*
 * Loads an interstitial and shows it as soon as it arrives. The three callbacks mark the stages:
 * onAdLoaded just before showing, onAdClosed after the user dismisses the ad, and onAdFailedToLoad
 * instead of both when no ad comes. While the ad is on screen, OnDemandState.isShowing is true.
 */
package app.ads

import android.app.Activity
import app.settings.OnDemandState
import com.deviceinfo.viewphone.information.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads an interstitial on demand and shows it at once; the screen goes on once it closes.
 */
object OnDemandAdLoader {
    fun showOnDemandInterstitial(
        activity: Activity,
        onAdLoaded: () -> Unit,
        onAdClosed: () -> Unit,
        onAdFailedToLoad: () -> Unit
    ) {
        // Uses the splash interstitial's ad unit id.
        val adUnitId = activity.getString(R.string.splash_interstitial_ad)
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // Runs before show, so the caller can react to the load before the ad covers the
                // screen.
                onAdLoaded()
                show(activity, ad, onAdClosed)
            }

            // On a failed load, onAdClosed never runs, so the caller has to continue its flow from
            // this callback.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) = onAdFailedToLoad()
        })
    }

    /** Shows an interstitial, marked as showing until it closes; then onAdClosed runs. */
    fun show(activity: Activity, ad: InterstitialAd, onAdClosed: () -> Unit) {
        // The callback is attached before show so that a dismissal cannot be missed.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared before onAdClosed, so whatever the closing callback opens already sees
                // no ad showing.
                OnDemandState.isShowing = false
                onAdClosed()
            }
        }
        OnDemandState.isShowing = true
        ad.show(activity)
    }
}
