/*
 * Inflates one recyclerview_alldevices row holding a logo, a device date and a device name as
 * typed fields.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class RecyclerviewAlldevicesBinding(
    val root: ConstraintLayout,
    val ivAppLogo: ShapeableImageView,
    val tvDeviceDate: MaterialTextView,
    val tvDeviceName: MaterialTextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerviewAlldevicesBinding {
            // Pass attachToParent false for list rows: true makes inflate return parent rather
            // than the new row, and the ConstraintLayout cast and the lookups would then target
            // parent.
            val root = inflater.inflate(R.layout.recyclerview_alldevices, parent, attachToParent) as ConstraintLayout
            return RecyclerviewAlldevicesBinding(
                root, root.findViewById(R.id.ivAppLogo), root.findViewById(R.id.tvDeviceDate), root.findViewById(R.id.tvDeviceName)
            )
        }
    }
}
