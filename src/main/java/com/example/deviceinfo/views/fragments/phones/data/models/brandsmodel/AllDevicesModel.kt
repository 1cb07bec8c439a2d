package com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel

import androidx.annotation.Keep

/**
 * One page of a brand's devices; next names the following page, null on the last.
 */
@Keep
data class AllDevicesModel(
    var data: ArrayList<Data> = arrayListOf(),
    var next: String? = null
)
