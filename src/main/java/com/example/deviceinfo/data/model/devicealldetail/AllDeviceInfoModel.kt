/*
 * Holds one device's full details, which Gson fills from the JSON keys title, img, img_url,
 * spec_detail and quick_spec; @Keep stops shrinking from renaming these fields.
 */
package com.example.deviceinfo.data.model.devicealldetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllDeviceInfoModel(
    @SerializedName("title") var title : String? = null,
    @SerializedName("img") var img: String? = null,
    @SerializedName("img_url") var imgUrl : String? = null,
    @SerializedName("spec_detail") var specDetail : ArrayList<SpecDetail> = arrayListOf(),
    @SerializedName("quick_spec") var quickSpec  : ArrayList<QuickSpec> = arrayListOf()
)
