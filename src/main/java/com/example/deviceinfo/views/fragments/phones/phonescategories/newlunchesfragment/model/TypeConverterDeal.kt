package com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Stores a deal's offer as one JSON text column; null stays null.
 */
class TypeConverterDeal {
    @TypeConverter
    fun someObjectString(deal: Deal?): String? = deal?.let { Gson().toJson(it) }

    @TypeConverter
    fun stringToSomeObject(value: String?): Deal? = value?.let { Gson().fromJson(it, Deal::class.java) }
}
