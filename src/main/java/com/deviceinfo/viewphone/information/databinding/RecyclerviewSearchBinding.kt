/*
 * Inflates one recyclerview_search row holding a logo and a device name.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class RecyclerviewSearchBinding(val root: ConstraintLayout, val ivAppLogo: ShapeableImageView, val tvDeviceName: MaterialTextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerviewSearchBinding {
            // Row inflation needs attachToParent false: true returns parent, so the cast and both
            // lookups would work on the parent instead of the row.
            val root = inflater.inflate(R.layout.recyclerview_search, parent, attachToParent) as ConstraintLayout
            return RecyclerviewSearchBinding(root, root.findViewById(R.id.ivAppLogo), root.findViewById(R.id.tvDeviceName))
        }
    }
}
