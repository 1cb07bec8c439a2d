package com.deviceinfo.viewphone.information.databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The phone tests list (activity_phone_functions_all_types). */
class ActivityPhoneFunctionsAllTypesBinding(
    val root: ConstraintLayout,
    val adFrameLayout: FrameLayout,
    val ivBack: ShapeableImageView,
    val rvGalvoLorTests: RecyclerView
)
