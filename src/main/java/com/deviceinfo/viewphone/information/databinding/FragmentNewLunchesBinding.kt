/*
 * Inflates fragment_new_lunches and holds its progress bar, list and swipe-refresh views as typed
 * fields.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.deviceinfo.viewphone.information.R

class FragmentNewLunchesBinding(
    val root: ConstraintLayout,
    val progressBarDataLoading: ProgressBar,
    val recyclerviewDeals: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout
) {
    companion object {
        fun inflate(inflater: LayoutInflater): FragmentNewLunchesBinding {
            // With a null parent, the root's layout_ attributes are not applied and nothing is
            // attached, so the caller adds root itself; the layout's root must be a
            // ConstraintLayout for the cast to succeed.
            val root = inflater.inflate(R.layout.fragment_new_lunches, null, false) as ConstraintLayout
            return FragmentNewLunchesBinding(
                root, root.findViewById(R.id.progressBarDataLoading), root.findViewById(R.id.recyclerviewDeals),
                root.findViewById(R.id.swipeRefresh)
            )
        }
    }
}
