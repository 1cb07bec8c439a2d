package com.deviceinfo.viewphone.information.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.example.deviceinfo.utilz.SimpleRatingBar
import com.google.android.material.textview.MaterialTextView

/** The rate-us dialog (dialog_rateusnew); RateUsDialogBinder looks its views up. */
class RateUsBinding(val root: ConstraintLayout, val btnLater: MaterialTextView, val ratingBar: SimpleRatingBar)
