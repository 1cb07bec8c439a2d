/*
 * Hosts the navigation graph, ties the bottom navigation bar to it, and asks for confirmation
 * before the app is left from the home destination. navController is set in onCreate and read by
 * onBackPressed. On any other destination, back behaves as usual.
 */
package com.example.deviceinfo.views.activities.mainactivity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.deviceinfo.viewphone.information.databinding.ActivityMainBinding
import app.device.AppUtils
import app.device.BottomSheetDismissAction
import app.device.ExitDialogBinder

class MainActivity : BaseActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private lateinit var navController: NavController

    override fun onBackPressed() {
        // A null current destination never equals homeFragment, so it also takes the default back
        // path.
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId != R.id.homeFragment) {
            super.onBackPressed()
        } else {
            // On the home screen, leaving is confirmed through a bottom sheet
            val myBottomSheetBinding by lazy(ExitDialogBinder(this))
            val myBottomSheet = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme).apply {
                setContentView(myBottomSheetBinding.root)
            }
            myBottomSheet.show()
            // Only tapping the exit view closes the app. finishAffinity finishes this activity and
            // the activities below it in the task that share its affinity.
            AppUtils.setSafeClickListener(myBottomSheetBinding.clExit, BottomSheetDismissAction(myBottomSheet) { finishAffinity() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run after setContentView, because the nav host is looked up in the inflated layout.
        navController = findNavController(R.id.fragmentNavHost)
        binding.bottomNavMain.run {
            setupWithNavController(navController)
        }
    }
}
