// Stand-in for Google Mobile Ads (not served here): loads succeed with an ad that shows nothing,
// and a full-screen ad closes at once when shown.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

/** A full-screen ad that shows nothing: showing it closes it at once. */
abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: android.app.Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}

abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/** Loads native ads; every load succeeds with an ad that shows nothing. */
class AdLoader private constructor(private val onNativeAd: (com.google.android.gms.ads.nativead.NativeAd) -> Unit) {
    fun loadAd(request: AdRequest) = onNativeAd(com.google.android.gms.ads.nativead.NativeAd())

    class Builder(context: android.content.Context, adUnitId: String) {
        private var onNativeAd: (com.google.android.gms.ads.nativead.NativeAd) -> Unit = {}

        fun forNativeAd(listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) =
            apply { onNativeAd = listener::onNativeAdLoaded }

        fun withAdListener(listener: AdListener) = this

        fun build() = AdLoader(onNativeAd)
    }
}

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

/** A banner that loads and shows nothing. */
class AdView(context: android.content.Context) : android.view.View(context) {
    var adUnitId: String = ""

    fun setAdSize(adSize: AdSize) {}

    fun loadAd(request: AdRequest) {}
}
