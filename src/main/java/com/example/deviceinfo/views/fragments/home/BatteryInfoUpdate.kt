package com.example.deviceinfo.views.fragments.home

import databinding.StorageOverviewBinding

/**
 * Declared suspend, but the body makes no suspending call. It writes to a view, so call it on the
 * main thread.
 */
suspend fun BatteryInfoUpdate(
    adBinding: StorageOverviewBinding,
    updateState: String
) {
    adBinding.batteryLevel.setText(updateState)
}
