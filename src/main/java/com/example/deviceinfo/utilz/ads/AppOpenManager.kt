package com.example.deviceinfo.utilz.ads

import app.ads.AppOpenAdCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.appclass.ApplicationClass
import com.example.deviceinfo.views.activities.splashactivity.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import app.settings.OnDemandState
import java.util.Date

/**
 * Watches two things: the process lifecycle tells when the app comes to the foreground, and the
 * activity callbacks track which activity to show the ad on.
 */
class AppOpenManager(private val myApplication: ApplicationClass) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null

    private var loadTime: Long = 0

    init {
        // Registered before the first load so that currentActivity is already tracked by the time
        // the process reaches onStart.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd()
    }

    /**
     * Runs when the whole app comes to the foreground, not once per activity. It never shows over
     * the splash screen or over an on-demand ad. When no ad can be shown, it asks for a new one.
     */
    override fun onStart(owner: LifecycleOwner) {
        currentActivity?.let {
            if (it !is SplashActivity && !OnDemandState.isShowing) {
                if (!isShowingAd && isAdAvailable) {
                    val fullScreenContentCallback = AppOpenAdCallback(this@AppOpenManager)
                    // The non-null assertion relies on isAdAvailable, which was checked just
                    // above.
                    appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
                    appOpenAd!!.show(currentActivity!!)
                } else {
                    Log.d(TAG, "Can not show ad.")
                    loadAd()
                }
            }
        }

    }

    /**
     * Request an ad.
     *
     *
     * Here we use the method [AppOpenAd.load].
     * The inputs for this method are context, ad unit ID and an instance of
     * `AdRequest`.
     */
    fun loadAd() {
        // Do not load an ad while an unused one is still available.
        if (isAdAvailable) {
            // Returning here keeps a fresh, unused ad from being replaced by a new request.
            return
        }
        loadCallback = object : AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // This timestamp drives the expiry check in isAdAvailable.
                loadTime = Date().time
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication,
            myApplication.getString(R.string.open_app_ad),
            request,
            loadCallback as AppOpenAdLoadCallback
        )
    }

    /**
     * Check if ad exists and can be shown.
     */
    private val isAdAvailable: Boolean
        /**
         * An ad counts as expired 4 hours after it loads. With a load at time T, it stops being
         * available at T + 14,400,000 ms.
         */
        private get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)


    /**
     * Checks whether the ad was loaded less than the given number of hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // loadTime stays 0 until the first load, but appOpenAd is also null until then.
        val dateDifference = Date().time - loadTime
        // 60 * 60 * 1000 ms.
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object {
        private const val TAG = "AppOpenManager"
        /**
         * Shared across instances. onStart reads it so a second ad is never stacked on one already
         * showing.
         */
        var isShowingAd = false
    }
}
