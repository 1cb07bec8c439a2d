/*
 * Holds the software and hardware info screen's views. inflate builds the tree with no parent,
 * finds every child once and passes them in constructor order.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R

/**
 * Views that have already been found can also be passed in directly, without going through
 * inflate.
 */
class ActivityDeviceSoftwareHardwareInfoBinding(
    val root: ConstraintLayout,
    val adFrameLayout: FrameLayout,
    val ivBackAllDeviceDetailInfor: ImageView,
    val rvDeviceDetail: RecyclerView,
    val tvAndroidVersion: TextView,
    val tvDeviceName: TextView,
    val tvHardware: TextView,
    val tvSoftware: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityDeviceSoftwareHardwareInfoBinding {
            // The cast needs the layout's root element to be a ConstraintLayout; if it is not,
            // inflate throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_device_software_hardware_info, null, false) as ConstraintLayout
            // Arguments follow the constructor's order. Several are TextView, so swapping two of
            // them still compiles but fills the wrong fields.
            return ActivityDeviceSoftwareHardwareInfoBinding(
                root, root.findViewById(R.id.adFrameLayout), root.findViewById(R.id.ivBackAllDeviceDetailInfor),
                root.findViewById(R.id.rvDeviceDetail), root.findViewById(R.id.tvAndroidVersion),
                root.findViewById(R.id.tvDeviceName), root.findViewById(R.id.tvHardware), root.findViewById(R.id.tvSoftware)
            )
        }
    }
}
