/*
 * Holds a search screen's SearchView, back icon, loading bar, result list and swipe-refresh view,
 * each passed in already found.
 */
package com.deviceinfo.viewphone.information.databinding

import android.widget.ProgressBar
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.imageview.ShapeableImageView

class SearchDevicesBinding(
    val root: ConstraintLayout,
    val etSearchContacts: SearchView,
    val ivBack: ShapeableImageView,
    val progressBarDataLoading: ProgressBar,
    val recyclerviewSearchList: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout
)
