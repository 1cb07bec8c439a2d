/*
 * Writes the given text into the battery percentage view of a StorageOverviewBinding.
 */
package com.example.deviceinfo.views.fragments.home

import com.deviceinfo.viewphone.information.databinding.StorageOverviewBinding

suspend fun BatteryInfoUpdate(
    adBinding: StorageOverviewBinding,
    updateState: String
) {
    adBinding.tvBatteryPercentage.setText(updateState)
}
