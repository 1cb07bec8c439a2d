package app.device

import android.view.View

fun View.showView() = AppUtils.showView(this)

fun View.hideView() = AppUtils.hideView(this)
