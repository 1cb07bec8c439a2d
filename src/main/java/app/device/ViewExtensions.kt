/*
 * Extension shortcuts that forward to AppUtils, so callers can write view.hide() in place of
 * AppUtils.hideView(view). showView and show do the same, as do hideView and hide.
 */
package app.device

import android.content.Context
import android.view.View

fun View.showView() = AppUtils.showView(this)

fun View.hideView() = AppUtils.hideView(this)

fun View.show() = AppUtils.showView(this)

fun View.hide() = AppUtils.hideView(this)

fun View.setSafeClickListener(action: () -> Unit) = AppUtils.setSafeClickListener(this, action)

fun Context.hasWifiOrMobileConnection() = AppUtils.hasWifiOrMobileConnection(this)

fun logAnalyticsEvent(context: Context, eventText: String) = AppUtils.logAnalyticsEvent(context, eventText)
