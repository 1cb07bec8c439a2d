/*
 * Holds one name and value specification entry inside a SpecDetail category, mapped by Gson from
 * the keys name and value.
 */
package com.example.deviceinfo.data.model.devicealldetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Specs ( @SerializedName("name")  var name  : String? = null,
                   @SerializedName("value") var value : String? = null)
