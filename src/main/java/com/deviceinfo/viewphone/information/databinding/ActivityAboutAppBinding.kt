/*
 * Wraps the inflated about screen and looks up its back arrow and version text once, when it is
 * constructed.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.deviceinfo.viewphone.information.R

/** The about screen (activity_about_app). */
class ActivityAboutAppBinding(val root: View) {
    val ivBack: ImageView = root.findViewById(R.id.ivBack)
    val tvAppVersion: TextView = root.findViewById(R.id.tvAppVersion)

    companion object {
        // With no parent given, the root's layout_ attributes are not applied until the root is
        // attached, for example by setContentView.
        fun inflate(inflater: LayoutInflater): ActivityAboutAppBinding =
            ActivityAboutAppBinding(inflater.inflate(R.layout.activity_about_app, null, false))
    }
}
