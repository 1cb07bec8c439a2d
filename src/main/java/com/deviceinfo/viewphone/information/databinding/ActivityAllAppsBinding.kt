/*
 * Holds the all-apps screen's ad slot, two lists and back arrow. inflate finds them once and
 * passes them in through the constructor.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R

/**
 * The constructor takes views that have already been found, so a binding can also be built from
 * any root that holds them.
 */
class ActivityAllAppsBinding(
    val root: View,
    val adFrameLayout: FrameLayout,
    val rvApps: RecyclerView,
    val rvFilterApps: RecyclerView,
    val ivBackAllAppsFragment: ImageView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityAllAppsBinding {
            val root = inflater.inflate(R.layout.activity_all_apps, null, false)
            // Every view comes from the same root, so all fields of one binding belong to one
            // inflated tree.
            return ActivityAllAppsBinding(
                root,
                root.findViewById(R.id.adFrameLayout),
                root.findViewById(R.id.rvApps),
                root.findViewById(R.id.rvFilterApps),
                root.findViewById(R.id.ivBackAllAppsFragment)
            )
        }
    }
}
