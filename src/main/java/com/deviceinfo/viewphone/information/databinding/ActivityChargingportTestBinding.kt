/*
 * Holds the charging port test's result text, done button and back view, found once from its
 * inflated root.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.deviceinfo.viewphone.information.R

/** The charging port test (activity_chargingport_test). */
class ActivityChargingportTestBinding(val root: View) {
    /**
     * Typed TextView so the test outcome can be written to it; the two buttons only need View.
     */
    val tvTestResult: TextView = root.findViewById(R.id.tvTestResult)
    val btnDone: View = root.findViewById(R.id.btnDone)
    val ivBack: View = root.findViewById(R.id.ivBack)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityChargingportTestBinding(inflater.inflate(R.layout.activity_chargingport_test, null, false))
    }
}
