/*
 * Inflates one recyclerview_compare_specs row with the two devices' spec texts; SpecsAdapter
 * builds its spec view holders from it.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.deviceinfo.viewphone.information.R
import com.google.android.material.textview.MaterialTextView

class RecyclerviewCompareSpecsBinding(val root: ConstraintLayout, val tvDevice1Spec: MaterialTextView, val tvDevice2Spec: MaterialTextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerviewCompareSpecsBinding {
            val root = inflater.inflate(R.layout.recyclerview_compare_specs, parent, attachToParent) as ConstraintLayout
            // tvDevice1Spec takes the left value and tvDevice2Spec the right, as SpecsAdapter's
            // SpecItem fills them; a missing id fails here.
            return RecyclerviewCompareSpecsBinding(root, root.findViewById(R.id.tvDevice1Spec), root.findViewById(R.id.tvDevice2Spec))
        }
    }
}
