package app.ads

import com.example.deviceinfo.utilz.ads.AppOpenManager
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Marks the app-open ad as showing while it is on screen, and asks for the next one once it closes.
 */
class AppOpenAdCallback(val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false
        manager.appOpenAd = null
        manager.loadAd()
    }
}
