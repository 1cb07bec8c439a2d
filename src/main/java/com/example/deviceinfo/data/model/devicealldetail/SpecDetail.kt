/*
 * Groups the specs under one category name; Gson fills it from the keys category and specs, and
 * specs defaults to an empty list.
 */
package com.example.deviceinfo.data.model.devicealldetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecDetail (
    @SerializedName("category") var category : String?         = null,
    @SerializedName("specs")    var specs    : ArrayList<Specs> = arrayListOf()
)
