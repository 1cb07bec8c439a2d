/*
 * Holds the battery screen's views, looked up once in declaration order when the binding is built
 * from an inflated activity_battery root.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.deviceinfo.viewphone.information.R
import com.github.mikephil.charting.charts.LineChart

/** The battery screen (activity_battery). */
class ActivityBatteryBinding(val root: View) {
    val ivBackAllDeviceDetailInfor: ImageView = root.findViewById(R.id.ivBackAllDeviceDetailInfor)
    /**
     * Text fields for status, level, power source, voltage and capacity follow.
     */
    val tvBatteryStatus: TextView = root.findViewById(R.id.tvBatteryStatus)
    val tvDataLevel: TextView = root.findViewById(R.id.tvDataLevel)
    val tvDataStatus: TextView = root.findViewById(R.id.tvDataStatus)
    val tvDataPowerSource: TextView = root.findViewById(R.id.tvDataPowerSource)
    val statusText: TextView = root.findViewById(R.id.statusText)
    /**
     * Temperature and current each have a value text and a label text of their own.
     */
    val temperatureValue: TextView = root.findViewById(R.id.temperatureValue)
    val temperatureLabel: TextView = root.findViewById(R.id.temperatureLabel)
    val tvDataVoltage: TextView = root.findViewById(R.id.tvDataVoltage)
    val labelText: TextView = root.findViewById(R.id.labelText)
    val tvDataCapacity: TextView = root.findViewById(R.id.tvDataCapacity)
    val currentValue: TextView = root.findViewById(R.id.currentValue)
    val currentLabel: TextView = root.findViewById(R.id.currentLabel)
    /**
     * The chart is an MPAndroidChart LineChart, so its data and styling go through that library's
     * API.
     */
    val lineChart: LineChart = root.findViewById(R.id.lineChart)
    /**
     * Container the screen's ad view is placed in.
     */
    val adFrameLayout: FrameLayout = root.findViewById(R.id.adFrameLayout)

    companion object {
        // With no parent given, the root's layout_ attributes wait until the root is attached.
        fun inflate(inflater: LayoutInflater): ActivityBatteryBinding =
            ActivityBatteryBinding(inflater.inflate(R.layout.activity_battery, null, false))
    }
}
