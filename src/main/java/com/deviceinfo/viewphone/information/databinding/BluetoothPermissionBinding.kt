/*
 * Declares the Bluetooth permission dialog's root and its allow and deny buttons, but its inflate
 * builds the dialog through BluetoothPermissionBinder.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.device.BluetoothPermissionBinder

/** The Bluetooth permission dialog (dialog_bluetoothpermission). */
class BluetoothPermissionBinding(val root: ConstraintLayout, val btnAllowPermission: TextView, val btnDenyPermission: TextView) {
    companion object {
        /**
         * Returns the result of BluetoothPermissionBinder.invoke, with its type inferred from that
         * call; the inflater is used only for its context.
         */
        fun inflate(inflater: LayoutInflater) = BluetoothPermissionBinder(inflater.context).invoke()
    }
}
