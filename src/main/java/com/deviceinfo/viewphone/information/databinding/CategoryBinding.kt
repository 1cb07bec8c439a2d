/*
 * Holds one category header row: its name and a divider.
 */
package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

class CategoryBinding(val root: ConstraintLayout, val divider: MaterialDivider, val tvCategoryName: MaterialTextView)
