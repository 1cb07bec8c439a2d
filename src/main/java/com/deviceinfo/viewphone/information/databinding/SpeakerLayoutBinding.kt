package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/** The ear and loud speaker test (activity_speaker). */
class SpeakerLayoutBinding(
    val root: ConstraintLayout,
    val btnCancel: ShapeableImageView,
    val btnOk: ShapeableImageView,
    val ivBack: ShapeableImageView,
    val ivIcon: ShapeableImageView,
    val tvHeadingName: MaterialTextView
)
