/*
 * Declares the Room database that holds two entity tables, AllBrandsModel and AllDeals, and
 * exposes them through one DAO accessor. Room generates the concrete subclass at build time, and
 * exportSchema = false means no schema file is written.
 */
package com.example.deviceinfo.data.localdata.database

import app.dao.DealsRepository
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel
import com.example.deviceinfo.views.fragments.phones.data.models.TypeConverterAllBrands
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.TypeConverterAllDeals
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.TypeConverterDeal

/**
 * Changing AllBrandsModel or AllDeals requires raising version and supplying a migration.
 */
@Database(
    entities = [AllBrandsModel::class, AllDeals::class],
    version = 2,
    exportSchema = false
)
/**
 * These converters let Room store entity field types that it cannot persist directly; removing one
 * makes Room fail at compile time if an entity still uses that type.
 */
@TypeConverters(TypeConverterAllBrands::class, TypeConverterAllDeals::class, TypeConverterDeal::class)
abstract class PhonesDatabase : RoomDatabase() {
    abstract fun phoneDao(): DealsRepository
}
