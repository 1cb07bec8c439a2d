/*
 * One device in SearchModelMain's list; any field may be null.
 */
package com.example.deviceinfo.views.fragments.phones.data.models.searchmodels

import androidx.annotation.Keep

@Keep
data class SearchDataModel(
    var name: String? = null,
    var url: String? = null,
    var logo: String? = null
)
