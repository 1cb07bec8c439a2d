/*
 * Holds the brands list's progress bar, list and pull-to-refresh container, given already found.
 */
package com.deviceinfo.viewphone.information.databinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BrandsBinding(
    private val rootView: ConstraintLayout,
    val progressBarBrandsDataLoading: ProgressBar,
    val recyclerviewBrands: RecyclerView,
    val swipeRefreshBrands: SwipeRefreshLayout
) {
    /**
     * rootView is private, so the root is reached only through getRoot.
     */
    fun getRoot(): ConstraintLayout = rootView
}
