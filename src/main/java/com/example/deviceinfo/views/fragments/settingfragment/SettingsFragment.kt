/*
 * Builds the settings screen. The layout is inflated by hand into a binding that keeps the seven
 * option rows and three text views. Once the view exists, a screen-view event is logged and the
 * stored theme mode is observed through SettingsStateObserver. The saved language name is read
 * from shared preferences, and each row is wired to its own action object. The actions get this
 * fragment, and the theme action also gets the binding, so they work through its public fields:
 * myActivity, themeIndex, languagesAdapter, languagesDialog and dataStoreRepo.
 */
package com.example.deviceinfo.views.fragments.settingfragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.datastore.repo.DataStoreViewModel
import app.datastore.repo.DataStoreRepo
import com.deviceinfo.viewphone.information.databinding.SettingsBinding
import app.device.AppUtils
import app.locale.LanguagesAdapter
import app.settings.OnDemandState
import androidx.lifecycle.asLiveData
import app.settings.LanguagesDialogAction
import app.settings.OpenAboutAction
import app.settings.OpenPrivacyPolicyAction
import app.settings.OpenTermsConditionAction
import app.settings.RatingDialogAction
import app.settings.ShareAppAction
import app.settings.ThemeDialogAction
import observer.SettingsStateObserver
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import org.koin.android.ext.android.inject

class SettingsFragment : Fragment() {
    lateinit var myActivity: MainActivity
    /**
     * Starts at DEFAULT_INDEX, which is 0, and this class never changes it.
     */
    var themeIndex = DEFAULT_INDEX
    /**
     * Never assigned in this class, so any read before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languagesAdapter: LanguagesAdapter
    lateinit var languagesDialog: Dialog
    /**
     * Every listed child must exist or inflation fails with the missing id's resource name. Most
     * of them are only checked, and just the rows, the two detail texts and tvOthers are kept.
     */
    private val binding: SettingsBinding by lazy {
        val inflated = layoutInflater.inflate(R.layout.fragment_settings, null, false)
        // The first required child that is missing is reported by its resource name
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(inflated, id)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(id))
        val clAppLanguages = requireChild<ConstraintLayout>(R.id.clAppLanguages)
        val clAppTheme = requireChild<ConstraintLayout>(R.id.clAppTheme)
        val clPP = requireChild<ConstraintLayout>(R.id.clPP)
        val clRateUs = requireChild<ConstraintLayout>(R.id.clRateUs)
        val clReadAboutApp = requireChild<ConstraintLayout>(R.id.clReadAboutApp)
        val clShare = requireChild<ConstraintLayout>(R.id.clShare)
        val clTermsCondition = requireChild<ConstraintLayout>(R.id.clTermsCondition)
        requireChild<Guideline>(R.id.glSettingEnd)
        requireChild<Guideline>(R.id.glSettingStart)
        requireChild<Guideline>(R.id.glSettingTop)
        requireChild<ShapeableImageView>(R.id.ivPP)
        requireChild<ShapeableImageView>(R.id.ivRateUs)
        requireChild<ShapeableImageView>(R.id.ivReadAboutApp)
        requireChild<ShapeableImageView>(R.id.ivShare)
        requireChild<ShapeableImageView>(R.id.ivTermsCondition)
        requireChild<MaterialTextView>(R.id.tvAppLanguages)
        requireChild<MaterialTextView>(R.id.tvAppTheme)
        val tvDetailAppLanguages = requireChild<MaterialTextView>(R.id.tvDetailAppLanguages)
        val tvDetailAppTheme = requireChild<MaterialTextView>(R.id.tvDetailAppTheme)
        requireChild<MaterialTextView>(R.id.tvFeature)
        val tvOthers = requireChild<MaterialTextView>(R.id.tvOthers)
        requireChild<MaterialTextView>(R.id.tvPP)
        requireChild<MaterialTextView>(R.id.tvPPDetail)
        requireChild<MaterialTextView>(R.id.tvRateUs)
        requireChild<MaterialTextView>(R.id.tvRateUsDetail)
        requireChild<MaterialTextView>(R.id.tvReadAboutApp)
        requireChild<MaterialTextView>(R.id.tvReadAboutAppDetail)
        requireChild<MaterialTextView>(R.id.tvScanningTitle)
        requireChild<MaterialTextView>(R.id.tvShare)
        requireChild<MaterialTextView>(R.id.tvShareDetail)
        requireChild<MaterialTextView>(R.id.tvTermsCondition)
        requireChild<MaterialTextView>(R.id.tvTermsConditionDetail)
        // Arguments are positional, and the seven rows are all ConstraintLayout, so swapping two
        // of them still compiles but wires the wrong row.
        SettingsBinding(
            inflated as ConstraintLayout,
            clAppLanguages,
            clAppTheme,
            clPP,
            clRateUs,
            clReadAboutApp,
            clShare,
            clTermsCondition,
            tvDetailAppLanguages,
            tvDetailAppTheme,
            tvOthers
        )
    }

    /**
     * Koin resolves this lazily, on first access.
     */
    private val dataStoreViewModel: DataStoreViewModel by inject()
    val dataStoreRepo: DataStoreRepo by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not MainActivity.
        myActivity = context as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the event is logged again each time the view is rebuilt.
        // It relies on onAttach having set myActivity, which the fragment lifecycle guarantees
        // happens first.
        AppUtils.logAnalyticsEvent(myActivity, "setting_fragment")
        binding.run {
            // asLiveData turns the returned Flow into LiveData, so collection runs only while the
            // view's lifecycle keeps the observer active. The 0 is passed as the second argument
            // next to the theme key.
            dataStoreViewModel.observeKey(OnDemandState.themeMode, 0)
                .asLiveData()
                .observe(viewLifecycleOwner, SettingsStateObserver(this@SettingsFragment, binding))

            // A private preferences file, shared with whatever code writes the selected language.
            val saveLanguage = myActivity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
            // Returns "English" when no language has been saved yet.
            val selectedLanguage = saveLanguage.getString("selectedLanguage", "English")
            // getString's return type is nullable, so let skips the assignment on null and leaves
            // the layout's own text in place.
            selectedLanguage?.let { tvDetailAppLanguages.text = it }
            // Each row's action is wrapped in AppUtils.ClickAction, and every action receives this
            // fragment.
            clAppLanguages.setOnClickListener(AppUtils.ClickAction(LanguagesDialogAction(this@SettingsFragment)))
            // Only the theme action also gets the binding, so it can reach the theme row and
            // detail text.
            clAppTheme.setOnClickListener(AppUtils.ClickAction(ThemeDialogAction(this@SettingsFragment, binding)))
            clShare.setOnClickListener(AppUtils.ClickAction(ShareAppAction(this@SettingsFragment)))
            clRateUs.setOnClickListener(AppUtils.ClickAction(RatingDialogAction(this@SettingsFragment)))
            clPP.setOnClickListener(AppUtils.ClickAction(OpenPrivacyPolicyAction(this@SettingsFragment)))
            clReadAboutApp.setOnClickListener(AppUtils.ClickAction(OpenAboutAction(this@SettingsFragment)))
            clTermsCondition.setOnClickListener(AppUtils.ClickAction(OpenTermsConditionAction(this@SettingsFragment)))
        }
    }

    companion object {
        /**
         * Initial value of themeIndex.
         */
        const val DEFAULT_INDEX = 0
    }
}
