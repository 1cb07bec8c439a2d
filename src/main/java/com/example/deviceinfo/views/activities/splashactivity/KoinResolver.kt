/*
 * Creates the PhoneViewModel for the splash screen from AppKoin's Koin instance, with no qualifier
 * or parameters.
 */
package com.example.deviceinfo.views.activities.splashactivity

import android.content.ComponentCallbacks
import app.deviceinfo.repo.AppKoin
import phones.data.PhoneViewModel

class KoinResolver(val callbacks: ComponentCallbacks) : () -> PhoneViewModel {
    override fun invoke(): PhoneViewModel =
        AppKoin.getKoin(callbacks).get(PhoneViewModel::class, null, null)
}
