/*
 * Resolves a DeviceSettingsViewModel from the Koin instance AppKoin returns for the given
 * component, with no qualifier or parameters.
 */
package com.example.deviceinfo.views.fragments.phones

import android.content.ComponentCallbacks
import app.deviceinfo.repo.AppKoin
import app.viewmodel.DeviceSettingsViewModel

class AdManagerResolver(val callbacks: ComponentCallbacks) :
    () -> DeviceSettingsViewModel {

    override fun invoke(): DeviceSettingsViewModel =
        AppKoin.getKoin(callbacks).get(DeviceSettingsViewModel::class, null, null)
}
