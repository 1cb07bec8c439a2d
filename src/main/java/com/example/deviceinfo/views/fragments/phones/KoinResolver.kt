/*
 * Creates the PhoneViewModel for the phones screen from AppKoin's Koin instance, with no qualifier
 * or parameters.
 */
package com.example.deviceinfo.views.fragments.phones

import android.content.ComponentCallbacks
import app.deviceinfo.repo.AppKoin
import phones.data.PhoneViewModel

class KoinResolver(val callbacks: ComponentCallbacks) :
    () -> PhoneViewModel {

    override fun invoke(): PhoneViewModel =
        AppKoin.getKoin(callbacks).get(PhoneViewModel::class, null, null)
}
