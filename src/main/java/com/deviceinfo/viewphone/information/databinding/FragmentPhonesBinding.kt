/*
 * Holds the views of a layout with a top ad frame inside a card, a shimmer placeholder, a search
 * icon, and tabs with a ViewPager2; the caller supplies every view already found.
 */
package com.deviceinfo.viewphone.information.databinding

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout

class FragmentPhonesBinding(
    val root: ConstraintLayout,
    val adContainerMain: CardView,
    val adFrameTop: FrameLayout,
    val ivSearch: ShapeableImageView,
    val shimmerLayout: ShimmerFrameLayout,
    val tablayoutMain: TabLayout,
    val viewPager: ViewPager2
)
