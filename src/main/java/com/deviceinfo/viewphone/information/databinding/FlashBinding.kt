package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The flashlight test (activity_flash_light). */
class FlashBinding(
    val root: ConstraintLayout,
    val btnCancel: ShapeableImageView,
    val btnOk: ShapeableImageView,
    val ivBack: ShapeableImageView
)
