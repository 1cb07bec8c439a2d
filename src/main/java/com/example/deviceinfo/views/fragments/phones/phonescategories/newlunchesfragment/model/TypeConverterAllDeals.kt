/*
 * Writes a history list as a JSON array and reads it back into an equal list.
 */
package com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a deal's price history as one JSON text column.
 */
object TypeConverterAllDeals {
    @TypeConverter
    fun fromArrayList(list: ArrayList<History>): String = Gson().toJson(list)

    /**
     * A null column or the text null yields an empty list.
     */
    @TypeConverter
    fun fromString(value: String?): ArrayList<History> =
        Gson().fromJson(value, object : TypeToken<ArrayList<History>>() {}.type) ?: arrayListOf()
}
