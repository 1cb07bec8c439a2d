/*
 * Implements a Room database with two tables, AllBrands and AllDeals, on top of a
 * SupportSQLiteOpenHelper. createOpenHelper wraps a RoomOpenHelper delegate at schema version 2
 * that creates or drops the tables, checks their live schema against the expected column maps, and
 * on open stores the database and starts invalidation tracking before notifying the registered
 * callbacks. The invalidation tracker watches the same two table names, so queries on them can be
 * told when rows change. Data access goes through a single DAO built on first request, and
 * clearAllTables deletes every row from both tables without changing the schema.
 */
package com.example.deviceinfo.data.localdata.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BrandsDealsDaoImpl;
import app.dao.DealsRepository;

public final class PhonesDatabase_Impl extends PhonesDatabase {
    /**
     * Holds the single DAO instance. It is volatile so that the unsynchronized first read in
     * phoneDao sees a fully constructed object once another thread has published it.
     */
    public volatile BrandsDealsDaoImpl dao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // These table names must match the ones created in createAllTables below.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AllBrands", "AllDeals");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 2 is the schema version that RoomOpenHelper compares with the version stored in the
        // file to decide between create, migrate or plain open.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Keep these column types and NOT NULL flags in step with the maps in onValidateSchema
                // below, or validation rejects a freshly created table.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AllBrands` (`id` INTEGER NOT NULL, `code` INTEGER, `message` TEXT, `count` INTEGER, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Unlike AllBrands, whose id must be supplied by the caller, AllDeals lets SQLite
                // assign ids through AUTOINCREMENT, so inserted rows get increasing ids.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AllDeals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `url` TEXT, `title` TEXT, `link` TEXT, `description` TEXT, `deal` TEXT, `history` TEXT NOT NULL)");
                // room_master_table holds one row, keyed by id 42, whose hash RoomOpenHelper reads
                // on open to check that the file matches this schema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string is the same one passed as the first hash argument to RoomOpenHelper
                // below. A change to one without the other leaves them different.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb4c46ac8ae505334af4d899dec8742f')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AllBrands`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AllDeals`");
                // mCallbacks can be null when no callbacks were registered, so the loop is guarded
                // rather than iterating directly.
                List<RoomDatabase.Callback> list = PhonesDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks hear of the destructive migration only after both tables are
                        // gone.
                        PhonesDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs after createAllTables on a brand-new file, giving each registered callback
                // a chance to seed data.
                List<RoomDatabase.Callback> list = PhonesDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PhonesDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned before the invalidation tracker is set up and before each
                // callback is called with the same database.
                PhonesDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Tracking must start before callbacks run, so writes a callback makes in onOpen
                // are seen by observers.
                PhonesDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<RoomDatabase.Callback> list = PhonesDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PhonesDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Sync triggers are removed before any migration step runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Compares the expected table schemas with the ones found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(5);
                // Column arguments are name, SQL type, NOT NULL flag, primary-key position,
                // default value and how the column was declared. Here id is NOT NULL at key
                // position 1, while every other column uses position 0.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("code", new TableInfo.Column("code", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("message", new TableInfo.Column("message", "TEXT", false, 0, (String) null, 1));
                hashMap.put("count", new TableInfo.Column("count", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("data", new TableInfo.Column("data", "TEXT", true, 0, (String) null, 1));
                TableInfo tableInfo = new TableInfo("AllBrands", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "AllBrands");
                // A mismatch on AllBrands returns at once, so AllDeals is not checked and the
                // message names only the first bad table.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllBrands(com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                hashMap2.put("image", new TableInfo.Column("image", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("url", new TableInfo.Column("url", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("link", new TableInfo.Column("link", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("description", new TableInfo.Column("description", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("deal", new TableInfo.Column("deal", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("history", new TableInfo.Column("history", "TEXT", true, 0, (String) null, 1));
                TableInfo tableInfo2 = new TableInfo("AllDeals", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "AllDeals");
                // Reaching here means AllBrands already matched, so success requires both tables
                // to match.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
                return new RoomOpenHelper.ValidationResult(false, "AllDeals(com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "fb4c46ac8ae505334af4d899dec8742f", "6de63bd3a00eb3e96ff45ea8cc49aa40");
        Context context = databaseConfiguration.context;
        // A null name here yields an in-memory database rather than a file.
        String str = databaseConfiguration.name;
        // A null context ends in IllegalArgumentException from build().
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so upgrades depend on migrations given when
        // building the database or on destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO type is listed with an empty list, meaning it needs no type converters to be
        // supplied.
        hashMap.put(DealsRepository.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because there are no automatic migrations that would need spec classes.
        return new HashSet();
    }

    // Empties both tables in one transaction.
    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread unless the database was built to allow it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // the finally block rolls back, so neither table is left half-cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AllBrands`");
            _db.execSQL("DELETE FROM `AllDeals`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    // Lazily creates the DAO once, with double-checked locking.
    @Override
    public final DealsRepository phoneDao() {
        BrandsDealsDaoImpl brandsDealsDaoImpl;
        // Fast path without locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and acquiring the monitor.
            if (this.dao == null) {
                this.dao = new BrandsDealsDaoImpl(this);
            }
            brandsDealsDaoImpl = this.dao;
        }
        return brandsDealsDaoImpl;
    }
}
