/*
 * Shows the splash layout, picks a splash delay based on network availability, and requests a
 * splash interstitial when the shared OnDemandState flag is still false. It then starts two
 * startup coroutines. The binding and the PhoneViewModel are held in lazies, so inflation and Koin
 * resolution happen on first read rather than when the activity is constructed.
 */
package com.example.deviceinfo.views.activities.splashactivity

import app.ads.AppInterstitialCallback
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.settings.OnDemandState
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.databinding.ActivitySplashBinding
import app.device.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.splash.InitDataCoroutine
import app.splash.InitialiseCoroutine

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Default lazy, so BindingInflater runs once, on the first read of binding, and later reads
     * reuse the same views.
     */
    val bindingLazy = lazy(BindingInflater(this))
    val binding: ActivitySplashBinding get() = bindingLazy.value

    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this))

    companion object {
        const val INITIAL_STATE = 0
    }


    var splashDelayMs: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first read of binding, so inflation and the required-view check happen here,
        // and a missing view throws from this call.
        setContentView(binding.root)

        if (AppUtils.isNetworkAvailable(this)) {
            // Online delay in milliseconds; the offline branch below uses 2000.
            splashDelayMs = 7000
            // Request the splash interstitial only if it has not been requested yet
            if (!OnDemandState.adShown) {
                val adUnitId = resources.getString(R.string.splash_interstitial_ad)
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this@SplashActivity,
                    adUnitId,
                    adRequest,
                    AppInterstitialCallback()
                )
            }
            // Set even when the request above was skipped, so any later onCreate in this process
            // finds the flag true and makes no new request.
            OnDemandState.adShown = true
        } else {
            splashDelayMs = 2000
        }

        // Runs on the main thread in a standalone scope that is not tied to this activity.
        // Dispatchers.Main posts the start, while lifecycleScope below starts immediately, so
        // InitialiseCoroutine can begin before InitDataCoroutine.
        CoroutineScope(Dispatchers.Main).launch {
            InitDataCoroutine(
                this@SplashActivity,
            )
        }

        // Cancelled when the activity is destroyed; neither coroutine waits for the other.
        lifecycleScope.launch {
            InitialiseCoroutine(
                this@SplashActivity,
            )
        }
    }


    // Inflates the layout and fails if a required child view is missing
    private class BindingInflater(
        private val activity: SplashActivity,
    ) : () -> ActivitySplashBinding {
        /**
         * Looks up six required children in a fixed order and sets missingId before each lookup,
         * so a failure reports the first absent one. For example, if btnGetStarted and
         * guidelineMiddle exist but ivAppIcon does not, the exception names ivAppIcon.
         */
        override fun invoke(): ActivitySplashBinding {
            val view = activity.layoutInflater.inflate(R.layout.activity_splash, null, false)
            var missingId = R.id.btnGetStarted
            if (ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnGetStarted) != null) {
                missingId = R.id.guidelineMiddle
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineMiddle) != null) {
                    missingId = R.id.ivAppIcon
                    if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivAppIcon) != null) {
                        missingId = R.id.progressBarSplash
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarSplash) != null) {
                            missingId = R.id.tvDevice
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvDevice) != null) {
                                missingId = R.id.tvInfo
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvInfo) != null) {
                                    // The root must be a ConstraintLayout, otherwise the cast
                                    // throws ClassCastException.
                                    return ActivitySplashBinding(view as ConstraintLayout)
                                }
                            }
                        }
                    }
                }
            }
            // Converts the numeric ID into its full resource name for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }


}
