package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/** The multi-touch test (activity_multi_touch). */
class ActivityMultiTouchBinding(
    val root: ConstraintLayout,
    val btnCancel: ShapeableImageView,
    val btnOk: ShapeableImageView,
    val tvFingersTouch: MaterialTextView
)
