/*
 * Holds one name and value pair of a device's quick specification, read by Gson from the keys name
 * and value.
 */
package com.example.deviceinfo.data.model.devicealldetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuickSpec ( @SerializedName("name")   var name  : String? = null,
                       @SerializedName("value")  var value : String? = null)
