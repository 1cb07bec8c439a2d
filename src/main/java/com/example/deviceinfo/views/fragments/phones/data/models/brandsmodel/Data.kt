/*
 * One device of a brand's page in AllDevicesModel: name, img, url and description lines, all
 * optional.
 */
package com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel

import androidx.annotation.Keep

@Keep
data class Data(
    var name: String? = null,
    var img: String? = null,
    var url: String? = null,
    var description: ArrayList<String> = arrayListOf()
)
