/*
 * Holds the search screen's views: query field, clear and back buttons, progress bar, result list
 * and pull-to-refresh container, all found once in inflate.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * Besides inflate, the constructor takes already found views directly.
 */
class ActivitySearchDevicesListBinding(
    val root: ConstraintLayout,
    val edSearch: EditText,
    val ivBack: ShapeableImageView,
    val ivClear: ShapeableImageView,
    val progressBarDataLoading: ProgressBar,
    val recyclerviewSearchList: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySearchDevicesListBinding {
            // The cast needs activity_search_devices_list's root element to be a ConstraintLayout,
            // or inflate throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_search_devices_list, null, false) as ConstraintLayout
            // Arguments follow the constructor's order; ivBack and ivClear share a type, so
            // swapping their ids would compile but wire the wrong buttons.
            return ActivitySearchDevicesListBinding(
                root, root.findViewById(R.id.edSearch), root.findViewById(R.id.ivBack), root.findViewById(R.id.ivClear),
                root.findViewById(R.id.progressBarDataLoading), root.findViewById(R.id.recyclerviewSearchList),
                root.findViewById(R.id.swipeRefresh)
            )
        }
    }
}
