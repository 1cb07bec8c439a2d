/*
 * Holds the main screen's root and its bottom navigation view, found once in inflate.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import com.deviceinfo.viewphone.information.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class ActivityMainBinding(val root: View, val bottomNavMain: BottomNavigationView) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false)
            // The navigation view is found under the same root that the binding exposes.
            return ActivityMainBinding(root, root.findViewById(R.id.bottomNavMain))
        }
    }
}
