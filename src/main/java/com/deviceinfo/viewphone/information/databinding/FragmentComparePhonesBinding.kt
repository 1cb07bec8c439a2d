/*
 * Holds the compare-phones layout's views, each found once by id in bind, so callers reach them as
 * typed fields instead of repeating lookups.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.deviceinfo.viewphone.information.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class FragmentComparePhonesBinding(
    val root: ConstraintLayout,
    val btnCompare: MaterialButton,
    val ivDevice1: ShapeableImageView,
    val ivDevice2: ShapeableImageView,
    val llDevice1: LinearLayout,
    val llDevice2: LinearLayout,
    val tvDevice1Name: MaterialTextView,
    val tvDevice2Name: MaterialTextView
) {
    companion object {
        /**
         * The view passed in must itself be a ConstraintLayout or the cast throws, and every id
         * must exist below it, because a null lookup fails the non-null constructor parameter.
         */
        fun bind(view: View): FragmentComparePhonesBinding = FragmentComparePhonesBinding(
            view as ConstraintLayout, view.findViewById(R.id.btnCompare), view.findViewById(R.id.ivDevice1),
            view.findViewById(R.id.ivDevice2), view.findViewById(R.id.llDevice1), view.findViewById(R.id.llDevice2),
            view.findViewById(R.id.tvDevice1Name), view.findViewById(R.id.tvDevice2Name)
        )
    }
}
