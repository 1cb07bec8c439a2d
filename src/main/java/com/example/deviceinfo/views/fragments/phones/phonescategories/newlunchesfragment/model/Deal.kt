/*
 * A deal's offer details; TypeConverterDeal stores it as JSON text in an AllDeals row.
 */
package com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key store_img maps to storeImg.
 */
@Keep
data class Deal(
    @SerializedName("memory") var memory: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("discount") var discount: String? = null,
    @SerializedName("store_img") var storeImg: String? = null
)
