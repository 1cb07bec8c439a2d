/*
 * Holds one detail row: a category name and its detail text.
 */
package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView

class DetailBinding(val root: ConstraintLayout, val tvCategoryDetail: MaterialTextView, val tvCategoryName: MaterialTextView)
