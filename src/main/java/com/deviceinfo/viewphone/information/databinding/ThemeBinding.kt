package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton

/** The theme picker (dialog_theme_view); ThemeDialogBinder looks its views up. */
class ThemeBinding(
    val root: ConstraintLayout,
    val rbDarkDefault: MaterialRadioButton,
    val rbLightTheme: MaterialRadioButton,
    val rbSystemDefault: MaterialRadioButton
)
