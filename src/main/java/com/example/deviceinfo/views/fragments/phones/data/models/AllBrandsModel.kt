package com.example.deviceinfo.views.fragments.phones.data.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The brands list as the API sends it, kept as the single row of AllBrands.
 */
@Keep
@Entity(tableName = "AllBrands")
data class AllBrandsModel(
    @PrimaryKey var id: Int = 0,
    var code: Int? = null,
    var message: String? = null,
    var count: Int? = null,
    var data: ArrayList<BrandsDataModel> = arrayListOf()
)
