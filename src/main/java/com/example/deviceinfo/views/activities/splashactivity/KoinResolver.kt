package com.example.deviceinfo.views.activities.splashactivity

import android.content.ComponentCallbacks
import app.deviceinfo.repo.o_2
import phones.data.PhoneViewModel

/**
 * Used as the initializer of viewModelLazy, so it runs at most once, on first read.
 */
class KoinResolver(val callbacks: ComponentCallbacks) : () -> PhoneViewModel {
    override fun invoke(): PhoneViewModel =
        o_2.k(callbacks).a(PhoneViewModel::class, null, null)
}
