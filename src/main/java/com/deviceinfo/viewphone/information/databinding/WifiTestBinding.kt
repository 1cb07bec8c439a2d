/*
 * Inflates activity_wifi_test and finds its back, start, cancel and OK controls plus two layouts,
 * llBeforeOkWifi and llOkWifi.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import com.deviceinfo.viewphone.information.R

/** The Wi-Fi test (activity_wifi_test). */
class WifiTestBinding(val root: View) {
    /**
     * All six are typed only as View, so callers can set clicks and visibility but must cast for
     * anything more.
     */
    val ivBack: View = root.findViewById(R.id.ivBack)
    val btnStart: View = root.findViewById(R.id.btnStart)
    val btnCancel: View = root.findViewById(R.id.btnCancel)
    val btnOk: View = root.findViewById(R.id.btnOk)
    val llBeforeOkWifi: View = root.findViewById(R.id.llBeforeOkWifi)
    val llOkWifi: View = root.findViewById(R.id.llOkWifi)

    companion object {
        fun inflate(inflater: LayoutInflater) = WifiTestBinding(inflater.inflate(R.layout.activity_wifi_test, null, false))
    }
}
