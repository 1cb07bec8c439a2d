package com.example.deviceinfo.data.localdata.database

import app.dao.DealsRepository
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Changing DeviceModelEntity requires raising version and supplying a migration.
 */
@Database(
    entities = [DeviceModelEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class PhonesDatabase : RoomDatabase() {
    abstract fun phoneDao(): DealsRepository
}
