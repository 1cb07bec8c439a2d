package app.splash

import android.content.Intent
import android.view.View
import app.ads.OnDemandAdLoader
import app.settings.OnDemandState
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.example.deviceinfo.views.activities.splashactivity.SplashActivity
import kotlinx.coroutines.delay

/**
 * Starts the catalogue's data load: brands and deals go to the cache, all devices to the search
 * results.
 */
fun InitDataCoroutine(activity: SplashActivity) {
    val viewModel = activity.viewModelLazy.value
    viewModel.loadBrands()
    viewModel.loadDeals()
    viewModel.loadAllDevices()
}

/**
 * After the splash delay, shows the splash interstitial if one loaded, then opens MainActivity.
 */
suspend fun InitialiseCoroutine(activity: SplashActivity) {
    delay(activity.splashDelayMs.toLong())
    activity.findViewById<View>(R.id.progressBarSplash).visibility = View.GONE
    val openMain = {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
    val ad = OnDemandState.interstitialAd ?: return openMain()
    OnDemandState.interstitialAd = null
    OnDemandAdLoader.show(activity, ad, openMain)
}
