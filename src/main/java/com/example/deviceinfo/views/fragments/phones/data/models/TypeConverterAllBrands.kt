package com.example.deviceinfo.views.fragments.phones.data.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the brands list of AllBrands as one JSON text column.
 */
object TypeConverterAllBrands {
    @TypeConverter
    fun fromArrayList(list: ArrayList<BrandsDataModel>): String = Gson().toJson(list)

    @TypeConverter
    fun fromString(value: String?): ArrayList<BrandsDataModel> =
        Gson().fromJson(value, object : TypeToken<ArrayList<BrandsDataModel>>() {}.type) ?: arrayListOf()
}
