/*
 * Holds the Bluetooth test's views, found once from the inflated activity_bluetooth root.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.deviceinfo.viewphone.information.R

/** The Bluetooth test (activity_bluetooth). */
class ActivityBluetoothBinding(val root: View) {
    val llBluetooth: LinearLayout = root.findViewById(R.id.llBluetooth)
    val tvDisplayInfo: TextView = root.findViewById(R.id.tvDisplayInfo)
    /**
     * btnDone and the back view are typed as plain View, so only View calls such as click
     * listeners work on them without a cast.
     */
    val btnDone: View = root.findViewById(R.id.btnDone)
    val ivBackAllDeviceDetailInfor: View = root.findViewById(R.id.ivBackAllDeviceDetailInfor)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityBluetoothBinding(inflater.inflate(R.layout.activity_bluetooth, null, false))
    }
}
