/*
 * Holds the compare screen's views: an image and a name for each of the two devices, plus one
 * progress bar and one list of details shared by both.
 */
package com.deviceinfo.viewphone.information.databinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ActivityCompareDetailsBinding(
    val root: ConstraintLayout,
    val ivBackAllDeviceDetailInfor: ShapeableImageView,
    val ivDevice1: ShapeableImageView,
    val ivDevice2: ShapeableImageView,
    val progressBarDataLoading: ProgressBar,
    val recyclerviewDevicesDetail: RecyclerView,
    val tvDevice1Name: MaterialTextView,
    val tvDevice2Name: MaterialTextView
)
