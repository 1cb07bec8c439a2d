package com.deviceinfo.viewphone.information.databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The display test (activity_display). */
class DisplayBinding(
    val root: ConstraintLayout,
    val btnCancel: ShapeableImageView,
    val btnOk: ShapeableImageView,
    val btnStart: TextView,
    val ivBack: ShapeableImageView,
    val llBeforeOkDisplay: LinearLayout,
    val llOkDisplay: LinearLayout
)
