/*
 * Holds a ConstraintLayout root and its clExit child layout.
 */
package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout

class ExitBinding(val root: ConstraintLayout, val clExit: ConstraintLayout)
