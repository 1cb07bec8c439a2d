// Stand-in for the Bugsnag error reporter (not served here): starts once and sends nothing.
package com.bugsnag.android

import android.content.Context

object Bugsnag {
    var started = false
        private set

    @JvmStatic
    fun start(context: Context) {
        started = true
    }
}

enum class BreadcrumbType { MANUAL }

enum class ThreadSendPolicy { ALWAYS }

class User
