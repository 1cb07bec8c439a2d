/*
 * Pairs a ConstraintLayout root with its tvStartScanningText text view.
 */
package com.deviceinfo.viewphone.information.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class LoadingBinding(val root: ConstraintLayout, val tvStartScanningText: TextView)
