package com.example.deviceinfo.views.fragments.phones.data.models.searchmodels

import androidx.annotation.Keep

/**
 * Every device, for search.
 */
@Keep
data class SearchModelMain(
    var code: Int? = null,
    var message: String? = null,
    var data: ArrayList<SearchDataModel> = arrayListOf()
)
