/*
 * Holds the brand devices screen's views, which are handed in already found; whoever builds it
 * supplies the root and each child.
 */
package com.deviceinfo.viewphone.information.databinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * progressBarDataLoading is the bar that DevicesObserver shows and hides and that
 * DevicesLoadedConsumer hides.
 */
class ActivityBrandsAllDevicesBinding(
    val root: ConstraintLayout,
    val ivBackAllDeviceDetailInfor: ShapeableImageView,
    val progressBarDataLoading: ProgressBar,
    val recyclerviewDevices: RecyclerView,
    val tvAppsName: MaterialTextView
)
