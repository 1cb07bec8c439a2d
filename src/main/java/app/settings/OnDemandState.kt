package app.settings

import androidx.datastore.preferences.core.intPreferencesKey
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * App-wide state of the on-demand (interstitial) ads, and the keys of the saved settings.
 */
object OnDemandState {
    // Saved theme index: 0 system, 1 dark, 2 light.
    val themeMode = intPreferencesKey("themeMode")

    // The splash interstitial is requested once per process.
    var adShown = false

    // True while an interstitial is on screen, so the app-open ad is not stacked on it.
    var isShowing = false

    var interstitialAd: InterstitialAd? = null

    // Told the number of fingers on the multi-touch test's canvas; set by MultiTouchActivity.
    var touchCountListener: ((Int) -> Unit)? = null
}
