/*
 * One dated price in an AllDeals row's history list.
 */
package com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model

import androidx.annotation.Keep

@Keep
data class History(
    var date: String? = null,
    var price: String? = null
)
