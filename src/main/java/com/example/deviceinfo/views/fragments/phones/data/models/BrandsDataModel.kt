package com.example.deviceinfo.views.fragments.phones.data.models

import androidx.annotation.Keep

/**
 * One brand: url names the first page of its devices.
 */
@Keep
data class BrandsDataModel(
    var name: String? = null,
    var url: String? = null
)
