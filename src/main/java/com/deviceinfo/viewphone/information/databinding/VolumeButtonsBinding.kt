/*
 * Inflates activity_volume_buttons and finds its two volume icons, its back and done controls and
 * its info text once, at construction.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.deviceinfo.viewphone.information.R

/** The volume buttons test (activity_volume_buttons). */
class VolumeButtonsBinding(val root: View) {
    val icVolumeUp: View = root.findViewById(R.id.icVolumeUp)
    val icVolumeDown: View = root.findViewById(R.id.icVolumeDown)
    val ivBack: View = root.findViewById(R.id.ivBack)
    val btnDone: View = root.findViewById(R.id.btnDone)
    val tvVolumeButtonInfo: TextView = root.findViewById(R.id.tvVolumeButtonInfo)

    companion object {
        // Inflated without a parent, so root's layout_ attributes are dropped and the caller
        // attaches root itself.
        fun inflate(inflater: LayoutInflater) = VolumeButtonsBinding(inflater.inflate(R.layout.activity_volume_buttons, null, false))
    }
}
