/*
 * Holds the app details sheet's views: the app's icon and identity texts, settings and share
 * controls, and one button for each component list. inflate finds every one of them once under a
 * single root.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.deviceinfo.viewphone.information.R

/**
 * The constructor takes views that have already been found, in this order; inflate supplies them
 * from app_details_sheet.
 */
class AppDetailsSheetBinding(
    val root: View,
    val iconView: ImageView,
    val appNameText: TextView,
    val packageNameText: TextView,
    val versionText: TextView,
    val versionCodeText: TextView,
    val minSdkText: TextView,
    val maxSdkText: TextView,
    val firstInstallText: TextView,
    val lastUpdatedText: TextView,
    val installerText: TextView,
    val ivSetting: ImageView,
    val btnShareApp: TextView,
    val btnPermission: TextView,
    val btnActivities: TextView,
    val btnServices: TextView,
    val btnProviders: TextView,
    val btnReceivers: TextView,
    val btnNative: TextView,
    val btnFeatures: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): AppDetailsSheetBinding {
            // Inflated without a parent, so the root's layout_ attributes wait until the sheet's
            // container attaches it.
            val root = inflater.inflate(R.layout.app_details_sheet, null, false)
            // Many arguments are TextView, so a swapped id still compiles but puts text or a click
            // listener on the wrong view; keep this order the same as the constructor's.
            return AppDetailsSheetBinding(
                root,
                root.findViewById(R.id.iconView),
                root.findViewById(R.id.appNameText),
                root.findViewById(R.id.packageNameText),
                root.findViewById(R.id.versionText),
                root.findViewById(R.id.versionCodeText),
                root.findViewById(R.id.minSdkText),
                root.findViewById(R.id.maxSdkText),
                root.findViewById(R.id.firstInstallText),
                root.findViewById(R.id.lastUpdatedText),
                root.findViewById(R.id.installerText),
                root.findViewById(R.id.ivSetting),
                root.findViewById(R.id.btnShareApp),
                root.findViewById(R.id.btnPermission),
                root.findViewById(R.id.btnActivities),
                root.findViewById(R.id.btnServices),
                root.findViewById(R.id.btnProviders),
                root.findViewById(R.id.btnReceivers),
                root.findViewById(R.id.btnNative),
                root.findViewById(R.id.btnFeatures)
            )
        }
    }
}
