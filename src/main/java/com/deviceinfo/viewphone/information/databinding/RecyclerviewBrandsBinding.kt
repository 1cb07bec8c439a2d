/*
 * Inflates one recyclerview_brands row, whose only looked-up child is the brand name text.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.deviceinfo.viewphone.information.R
import com.google.android.material.textview.MaterialTextView

class RecyclerviewBrandsBinding(val root: ConstraintLayout, val tvBrandName: MaterialTextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerviewBrandsBinding {
            // The row's root must be a ConstraintLayout; with attachToParent true the returned
            // view is parent instead, so rows use false.
            val root = inflater.inflate(R.layout.recyclerview_brands, parent, attachToParent) as ConstraintLayout
            return RecyclerviewBrandsBinding(root, root.findViewById(R.id.tvBrandName))
        }
    }
}
