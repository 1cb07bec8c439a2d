/*
 * Holds the phone detail screen's views: device image and name, a progress bar and the detail
 * list. inflate finds each one once under a single root.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ActivityPhonesAllDetailBinding(
    val root: ConstraintLayout,
    val ivBackAllDeviceDetailInfor: ShapeableImageView,
    val ivDevice: ShapeableImageView,
    val progressBarDataLoading: ProgressBar,
    val recyclerviewDeviceDetail: RecyclerView,
    val tvDeviceName: MaterialTextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityPhonesAllDetailBinding {
            // The cast needs activity_phones_all_detail's root element to be a ConstraintLayout,
            // or inflate throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_phones_all_detail, null, false) as ConstraintLayout
            // Arguments follow the constructor's order; the image, bar and list types differ, but
            // a swapped id of the same type would still compile.
            return ActivityPhonesAllDetailBinding(
                root, root.findViewById(R.id.ivBackAllDeviceDetailInfor), root.findViewById(R.id.ivDevice),
                root.findViewById(R.id.progressBarDataLoading), root.findViewById(R.id.recyclerviewDeviceDetail),
                root.findViewById(R.id.tvDeviceName)
            )
        }
    }
}
