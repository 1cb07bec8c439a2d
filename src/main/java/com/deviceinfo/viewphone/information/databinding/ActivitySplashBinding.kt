/*
 * Wraps only the splash root; InitialiseCoroutine finds the progress bar by id on the activity.
 */
package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout

class ActivitySplashBinding(val root: ConstraintLayout)
