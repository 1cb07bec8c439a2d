/*
 * Lists the phone tests. onCreate sets the layout and back button, and every onResume calls
 * setupContent. setupContent shows a banner ad when a network is available and hides its frame
 * otherwise. It then asks PhoneTestFunction to build the test list, and its callback copies that
 * list into the activity and the adapter and sets the click handler. The companion helpers take
 * this activity: one checks fingerprint readiness and reports failures by toast, the other creates
 * the signal kept in cancellationSignal.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdLoader
import app.ads.OnDemandAdLoader
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.core.content.ContextCompat
import com.deviceinfo.viewphone.information.databinding.ActivityPhoneFunctionsAllTypesBinding
import app.device.PhoneTestFunction
import app.device.hasWifiOrMobileConnection
import app.device.setSafeClickListener
import app.ui.functions.GalvoLorAdapter
import app.model.DeviceModel
import app.galvolor.BackPressHandler
import app.galvolor.CancelListener
import app.galvolor.GalvoLorMenuHandler
import androidx.viewbinding.ViewBindings

class PhoneFunctionsAllTypesActivity : BaseActivity() {
    /**
     * Set only by createCancellationSignal; holds the most recent signal, and each call replaces
     * it.
     */
    var cancellationSignal: CancellationSignal? = null
    /**
     * Replaced with PhoneTestFunction.testItems inside the setupContent callback; stays empty
     * until that callback runs.
     */
    var testItems = ArrayList<DeviceModel>()
    val binding: ActivityPhoneFunctionsAllTypesBinding by lazy {
        // Inflate the layout and make sure every required child view is present
        val view = layoutInflater.inflate(R.layout.activity_phone_functions_all_types, null, false)
        // missingId advances before every lookup so the exception names the first view not found;
        // the three guidelines and tvApps are checked for presence but not passed to the binding.
        var missingId = R.id.adFrameLayout
        val adFrameLayout = ViewBindings.findChildViewById(view, R.id.adFrameLayout) as FrameLayout?
        if (adFrameLayout != null) {
            missingId = R.id.gdEnd
            if ((ViewBindings.findChildViewById(view, R.id.gdEnd) as Guideline?) != null) {
                missingId = R.id.gdStart
                if ((ViewBindings.findChildViewById(view, R.id.gdStart) as Guideline?) != null) {
                    missingId = R.id.gdTop
                    if ((ViewBindings.findChildViewById(view, R.id.gdTop) as Guideline?) != null) {
                        missingId = R.id.ivBack
                        val ivBack = ViewBindings.findChildViewById(view, R.id.ivBack) as ShapeableImageView?
                        if (ivBack != null) {
                            missingId = R.id.rvGalvoLorTests
                            val rvGalvoLorTests =
                                ViewBindings.findChildViewById(view, R.id.rvGalvoLorTests) as RecyclerView?
                            if (rvGalvoLorTests != null) {
                                missingId = R.id.tvApps
                                if ((ViewBindings.findChildViewById(view, R.id.tvApps) as MaterialTextView?) != null) {
                                    return@lazy ActivityPhoneFunctionsAllTypesBinding(
                                        view as ConstraintLayout,
                                        adFrameLayout,
                                        ivBack,
                                        rvGalvoLorTests
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing; binding is first read in onCreate, so the
        // screen fails there.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * One adapter per activity, reused across every onResume.
     */
    val adapter by lazy { GalvoLorAdapter() }

    override fun onBackPressed() {
        // When online, finish runs from the ad's close callback, so the screen stays open until
        // the interstitial is closed; when offline it finishes at once.
        if (hasWifiOrMobileConnection()) {
            OnDemandAdLoader.showOnDemandInterstitial(this, onAdLoaded = {}, onAdClosed = {
                finish()
            }, onAdFailedToLoad = {})
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setSafeClickListener(BackPressHandler(this))
    }



    override fun onPause() {
        super.onPause()
        Log.d("djhksagf", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        // show the banner ad and load the list of tests
        setupContent()
    }

    /**
     * Called on each onResume, so returning to this screen reloads the banner and rebuilds the
     * list.
     */
    fun setupContent() {
        // Banner Ads
        binding.apply {
            // banner ad

            if (hasWifiOrMobileConnection()) {
                NativeAdLoader.loadBannerAd(
                    this@PhoneFunctionsAllTypesActivity,
                    adFrameLayout,
                    getString(R.string.detail_bottom_banner)
                )
            } else {
                // GONE removes the ad frame from the layout so it takes no space.
                adFrameLayout.visibility = View.GONE
            }

            // initialization of all the test that device will run
            PhoneTestFunction.initiatePhoneFunTest(this@PhoneFunctionsAllTypesActivity) {
                this@PhoneFunctionsAllTypesActivity.testItems = PhoneTestFunction.testItems
                binding.apply {
                    // Initialize the adapter with the retrieved list
                    adapter.apply {
                        // Clearing before addAll keeps repeated resumes from stacking copies; for
                        // example, 10 tests loaded on two resumes still give 10 rows, not 20.
                        galvoLorList.clear()
                        galvoLorList.addAll(testItems)
                        notifyDataSetChanged()
                    }
                    // The same adapter instance is attached on every run.
                    rvGalvoLorTests.adapter = this@PhoneFunctionsAllTypesActivity.adapter

                }

                // The handler is set only after the list arrives, so it is first in place once the
                // first callback has run.
                adapter.onItemClick = GalvoLorMenuHandler(this@PhoneFunctionsAllTypesActivity)

            }

        }
    }


    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val PLACEHOLDER = 0

        @JvmStatic
        fun isFingerprintAvailable(activity: PhoneFunctionsAllTypesActivity): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val keyguardManager =
                        activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (!keyguardManager.isDeviceSecure) {
                        activity.showToast("Fingerprint authentication has not been enabled in settings")
                    } else if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.USE_BIOMETRIC
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.showToast("Fingerprint Authentication Permission is not enabled")
                    } else {
                        return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                    }
                } catch (e: Exception) {
                }
            }
            return false
        }

        @JvmStatic
        fun createCancellationSignal(activity: PhoneFunctionsAllTypesActivity): CancellationSignal {
            activity.cancellationSignal = CancellationSignal()
            activity.cancellationSignal!!.setOnCancelListener(CancelListener(activity))
            return activity.cancellationSignal!!
        }
    }


}
