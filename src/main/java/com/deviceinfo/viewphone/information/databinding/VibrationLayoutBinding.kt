package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The vibration test (activity_vibration). */
class VibrationLayoutBinding(
    val root: ConstraintLayout,
    val btnCancel: ShapeableImageView,
    val btnOk: ShapeableImageView,
    val ivBackAllDeviceDetailInfor: ShapeableImageView
)
