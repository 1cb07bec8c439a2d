/*
 * Inflates fragment_home and finds the ad, battery, storage and scan views as fields as soon as
 * the binding is built, so the screen code reads them without further lookups.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.deviceinfo.viewphone.information.R
import com.facebook.shimmer.ShimmerFrameLayout

/** The home screen (fragment_home). */
class StorageOverviewBinding(val root: View) {
    /**
     * Each field is read from root in declaration order during construction; any id absent from
     * fragment_home throws at that point, because the declared types are non-null.
     */
    val adFrameTop: FrameLayout = root.findViewById(R.id.adFrameTop)
    val shimmerLayout: ShimmerFrameLayout = root.findViewById(R.id.shimmerLayout)
    val adContainerMain: View = root.findViewById(R.id.adContainerMain)
    /**
     * The view found as deviceInfoMain is wrapped in a DeviceInfoMainBinding of its own.
     */
    val deviceInfoMain = DeviceInfoMainBinding(root.findViewById(R.id.deviceInfoMain))
    val cardBattery: View = root.findViewById(R.id.cardBattery)
    val progressBarBattery: ProgressBar = root.findViewById(R.id.progressBarBattery)
    val tvBatteryPercentage: TextView = root.findViewById(R.id.tvBatteryPercentage)
    val tvTemperature: TextView = root.findViewById(R.id.tvTemperature)
    val totalText: TextView = root.findViewById(R.id.totalText)
    val usedText: TextView = root.findViewById(R.id.usedText)
    val freeText: TextView = root.findViewById(R.id.freeText)
    val percentText: TextView = root.findViewById(R.id.percentText)
    val storageBar: ProgressBar = root.findViewById(R.id.storageBar)
    val cardGalvoLorTest: View = root.findViewById(R.id.cardGalvoLorTest)
    val countText: TextView = root.findViewById(R.id.countText)
    val scanPercentText: TextView = root.findViewById(R.id.scanPercentText)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    companion object {
        // A null parent leaves the root's layout_ attributes unapplied and root unattached, so the
        // caller places it.
        fun inflate(inflater: LayoutInflater) = StorageOverviewBinding(inflater.inflate(R.layout.fragment_home, null, false))
    }
}
