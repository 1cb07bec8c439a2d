/*
 * Inflates one recyclerview_alldealsdevices row and holds its see-more button, two logos, and its
 * name, date, off and price texts, found once per row so a view holder can rebind them without
 * further lookups.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.deviceinfo.viewphone.information.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class RecyclerviewAlldealsdevicesBinding(
    val root: ConstraintLayout,
    val btnSeeMore: MaterialButton,
    val ivAppLogo: ShapeableImageView,
    val ivLogo: ShapeableImageView,
    val tvDeviceDate: MaterialTextView,
    val tvDeviceName: MaterialTextView,
    val tvOff: MaterialTextView,
    val tvPrice: MaterialTextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerviewAlldealsdevicesBinding {
            // For a RecyclerView row, attachToParent must be false: when it is true, inflate
            // returns parent instead of the new row, so the cast and every lookup would act on the
            // parent.
            val root = inflater.inflate(R.layout.recyclerview_alldealsdevices, parent, attachToParent) as ConstraintLayout
            return RecyclerviewAlldealsdevicesBinding(
                root, root.findViewById(R.id.btnSeeMore), root.findViewById(R.id.ivAppLogo), root.findViewById(R.id.ivLogo),
                root.findViewById(R.id.tvDeviceDate), root.findViewById(R.id.tvDeviceName), root.findViewById(R.id.tvOff),
                root.findViewById(R.id.tvPrice)
            )
        }
    }
}
