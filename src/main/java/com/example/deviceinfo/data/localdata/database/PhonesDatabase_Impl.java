package com.example.deviceinfo.data.localdata.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.dao.BrandsDealsDaoImpl;
import app.dao.DealsRepository;
import o1.i_2;
import o1.o_2;
import o1.r_2;
import o1.s_2;

public final class PhonesDatabase_Impl extends PhonesDatabase {
    /**
     * This is written only inside phoneDao while holding the lock. volatile lets the unlocked read
     * there see a fully constructed instance.
     */
    public volatile BrandsDealsDaoImpl dao;

    @Override
    public final o_2 d() {
        // These table names must match the ones created in a above.
        return new o_2(this, new HashMap(0), new HashMap(0), "AllBrands", "AllDeals");
    }

    @Override
    public final s1.c_2 e(i_2 databaseConfiguration) {
        s_2 openHelper = new s_2(databaseConfiguration, new s_2.a_2(2) {
            @Override
            public final void a(s1.b_2 supportSQLiteDatabase) {
                t1.a_2 frameworkSQLiteDatabase = (t1.a_2) supportSQLiteDatabase;
                // Keep these column types and NOT NULL flags in step with the maps in g below, or
                // validation rejects a freshly created table.
                frameworkSQLiteDatabase.z("CREATE TABLE IF NOT EXISTS `AllBrands` (`id` INTEGER NOT NULL, `code` INTEGER, `message` TEXT, `count` INTEGER, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                frameworkSQLiteDatabase.z("CREATE TABLE IF NOT EXISTS `AllDeals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `url` TEXT, `title` TEXT, `link` TEXT, `description` TEXT, `deal` TEXT, `history` TEXT NOT NULL)");
                frameworkSQLiteDatabase.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string is the same one passed as the first hash argument to s_2 below. A
                // change to one without the other leaves them different.
                frameworkSQLiteDatabase.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb4c46ac8ae505334af4d899dec8742f')");
            }

            @Override
            public final void b(s1.b_2 supportSQLiteDatabase) {
                ((t1.a_2) supportSQLiteDatabase).z("DROP TABLE IF EXISTS `AllBrands`");
                ((t1.a_2) supportSQLiteDatabase).z("DROP TABLE IF EXISTS `AllDeals`");
                List<r_2.b_2> list = PhonesDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PhonesDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<r_2.b_2> list = PhonesDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PhonesDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(s1.b_2 supportSQLiteDatabase) {
                // a is assigned before l runs and before each entry of g is called with the same
                // database.
                PhonesDatabase_Impl.this.a = supportSQLiteDatabase;
                PhonesDatabase_Impl.this.l(supportSQLiteDatabase);
                List<r_2.b_2> list = PhonesDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PhonesDatabase_Impl.this.g.get(i).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(s1.b_2 supportSQLiteDatabase) {
                q1.c_2.a(supportSQLiteDatabase);
            }

            // Compares the expected table schemas with the ones found in the database.
            @Override
            public final s_2.b_2 g(s1.b_2 supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(5);
                // The fourth argument is 1 only for id, the single primary-key column, and 0 for
                // the rest. The third argument is true exactly where the CREATE TABLE says NOT
                // NULL.
                hashMap.put("id", new q1.d_2.a_2("id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("code", new q1.d_2.a_2("code", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("message", new q1.d_2.a_2("message", "TEXT", false, 0, (String) null, 1));
                hashMap.put("count", new q1.d_2.a_2("count", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("data", new q1.d_2.a_2("data", "TEXT", true, 0, (String) null, 1));
                q1.d_2 tableInfo = new q1.d_2("AllBrands", hashMap, new HashSet(0), new HashSet(0));
                q1.d_2 read = q1.d_2.a(supportSQLiteDatabase, "AllBrands");
                // If AllBrands differs, the method returns at once and AllDeals is never read. The
                // message shows both the expected and found table info.
                if (!tableInfo.equals(read)) {
                    return new s_2.b_2(false, "AllBrands(com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("id", new q1.d_2.a_2("id", "INTEGER", true, 1, (String) null, 1));
                hashMap2.put("image", new q1.d_2.a_2("image", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("url", new q1.d_2.a_2("url", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("title", new q1.d_2.a_2("title", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("link", new q1.d_2.a_2("link", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("description", new q1.d_2.a_2("description", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("deal", new q1.d_2.a_2("deal", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("history", new q1.d_2.a_2("history", "TEXT", true, 0, (String) null, 1));
                q1.d_2 tableInfo2 = new q1.d_2("AllDeals", hashMap2, new HashSet(0), new HashSet(0));
                q1.d_2 read2 = q1.d_2.a(supportSQLiteDatabase, "AllDeals");
                // Success is reported only when both tables match.
                if (tableInfo2.equals(read2)) {
                    return new s_2.b_2(true, (String) null);
                }
                return new s_2.b_2(false, "AllDeals(com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "fb4c46ac8ae505334af4d899dec8742f", "6de63bd3a00eb3e96ff45ea8cc49aa40");
        Context context = databaseConfiguration.b;
        String str = databaseConfiguration.c;
        // A null context ends in IllegalArgumentException. str is passed on without a null check.
        if (context != null) {
            return databaseConfiguration.a.a(new s1.c_2.b_2(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List f() {
        return Arrays.asList(new p1.b_2[0]);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        // DealsRepository is the only key, and it maps to an empty list.
        hashMap.put(DealsRepository.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set<Class<? extends p1.a_2>> g() {
        return new HashSet();
    }

    // Lazily creates the DAO once, with double-checked locking.
    @Override
    public final DealsRepository phoneDao() {
        BrandsDealsDaoImpl brandsDealsDaoImpl;
        // The fast path skips locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // This is checked again under the lock, so two racing callers still create only one
            // instance.
            if (this.dao == null) {
                this.dao = new BrandsDealsDaoImpl(this);
            }
            brandsDealsDaoImpl = this.dao;
        }
        return brandsDealsDaoImpl;
    }
}
