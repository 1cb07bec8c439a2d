package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout

/** The display test's full-screen colours (activity_display_full_screen). */
class FullScreenBinding(val root: ConstraintLayout, val touchArea: ConstraintLayout)
