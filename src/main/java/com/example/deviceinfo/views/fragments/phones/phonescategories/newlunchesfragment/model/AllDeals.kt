package com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One deal, kept as a row of AllDeals.
 */
@Keep
@Entity(tableName = "AllDeals")
data class AllDeals(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var image: String? = null,
    var url: String? = null,
    var title: String? = null,
    var link: String? = null,
    var description: String? = null,
    var deal: Deal? = null,
    var history: ArrayList<History> = arrayListOf()
)
