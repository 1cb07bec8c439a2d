/*
 * Types a root with allow and deny TextViews; inflate builds it through PermissionDialogBinder.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.device.PermissionDialogBinder

class PermissionBinding(val root: ConstraintLayout, val btnAllowPermission: TextView, val btnDenyPermission: TextView) {
    companion object {
        /**
         * Only the inflater's context reaches PermissionDialogBinder, and its invoke supplies the
         * result.
         */
        fun inflate(inflater: LayoutInflater) = PermissionDialogBinder(inflater.context).invoke()
    }
}
