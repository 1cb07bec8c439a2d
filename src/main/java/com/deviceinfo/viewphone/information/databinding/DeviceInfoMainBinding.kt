/*
 * Wraps an already inflated home device card and looks up its views once; it has no inflate, so
 * the caller passes the card's root.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.View
import android.widget.TextView
import com.deviceinfo.viewphone.information.R

/** The device card of the home screen (layout_device_info_main). */
class DeviceInfoMainBinding(val root: View) {
    /**
     * Text views for device name, Android version, resolution and PPI.
     */
    val tvDeviceName: TextView = root.findViewById(R.id.tvDeviceName)
    val tvAndroidVersion: TextView = root.findViewById(R.id.tvAndroidVersion)
    val tvResolution: TextView = root.findViewById(R.id.tvResolution)
    val tvPPI: TextView = root.findViewById(R.id.tvPPI)
    /**
     * The button and both app-count containers are typed View, enough for click listeners.
     */
    val btnGetStarted: View = root.findViewById(R.id.btnGetStarted)
    val clUserApps: View = root.findViewById(R.id.clUserApps)
    /**
     * Each app-count container has a TextView that shows the total of its apps.
     */
    val tvTotalUserApps: TextView = root.findViewById(R.id.tvTotalUserApps)
    val clSystemApps: View = root.findViewById(R.id.clSystemApps)
    val tvTotalSystemApps: TextView = root.findViewById(R.id.tvTotalSystemApps)
}
