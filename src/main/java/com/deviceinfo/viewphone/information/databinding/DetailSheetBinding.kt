/*
 * Holds a sheet whose only child is the app details list, found once in inflate.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R

class DetailSheetBinding(val root: View, val rvAppDetails: RecyclerView) {
    companion object {
        fun inflate(inflater: LayoutInflater): DetailSheetBinding {
            // Inflated with no parent, so the sheet's container applies the root's layout_
            // attributes when it attaches it.
            val root = inflater.inflate(R.layout.detail_sheet, null, false)
            return DetailSheetBinding(root, root.findViewById(R.id.rvAppDetails))
        }
    }
}
