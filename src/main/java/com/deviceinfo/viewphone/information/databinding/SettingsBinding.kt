package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView

/** The settings screen (fragment_settings); SettingsFragment looks its views up. */
class SettingsBinding(
    val root: ConstraintLayout,
    val clAppLanguages: ConstraintLayout,
    val clAppTheme: ConstraintLayout,
    val clPP: ConstraintLayout,
    val clRateUs: ConstraintLayout,
    val clReadAboutApp: ConstraintLayout,
    val clShare: ConstraintLayout,
    val clTermsCondition: ConstraintLayout,
    val tvDetailAppLanguages: MaterialTextView,
    val tvDetailAppTheme: MaterialTextView,
    val tvOthers: MaterialTextView
)
