/*
 * Room data access for brands and deals. Writes go through insertion adapters or a shared delete
 * statement, each in its own transaction. Reads return LiveData that the database's invalidation
 * tracker re-queries whenever the watched table changes. All members share one RoomDatabase.
 * Object- and list-valued fields are flattened to strings by type converters on write and rebuilt
 * by the matching converter on read. Brands are read as one model from the first row, and deals as
 * a list of rows.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel;
import com.example.deviceinfo.views.fragments.phones.data.models.BrandsDataModel;
import com.example.deviceinfo.views.fragments.phones.data.models.TypeConverterAllBrands;
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals;
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.Deal;
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.History;
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.TypeConverterAllDeals;
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.TypeConverterDeal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes the AllBrands and AllDeals tables. Each write runs between database.beginTransaction() and
 * database.endTransaction(), and database.setTransactionSuccessful() is reached only when the body
 * finishes without throwing.
 */
public final class BrandsDealsDaoImpl implements DealsRepository {

    /**
     * Shared by both adapters, the delete statement and every query; all transactions and LiveData
     * trackers run against it.
     */
    public final RoomDatabase database;

    public final AllBrandsInsertAdapter allBrandsInsertAdapter;

    /**
     * Built as an anonymous subclass in the constructor, so its bind() can reach dealConverter.
     */
    public final EntityInsertionAdapter<AllDeals> allDealsInsertAdapter;

    /**
     * The deal column is encoded with someObjectString in the insert adapter and decoded with
     * stringToSomeObject in getDeals, so the two directions must stay compatible.
     */
    public final TypeConverterDeal dealConverter = new TypeConverterDeal();

    public final ClearAllDealsQuery clearAllDealsQuery;

    /**
     * Creates each adapter and query once, and every later save and clear call reuses them.
     */
    public BrandsDealsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.allBrandsInsertAdapter = new AllBrandsInsertAdapter(database);
        this.allDealsInsertAdapter = new EntityInsertionAdapter<AllDeals>(database) {

            @Override
            public final String createQuery() {
                // OR ABORT makes a row that breaks a constraint fail the statement. nullif(?, 0)
                // turns an id of 0 into NULL, so a deal with id 0 is inserted with NULL in the id
                // column, while id 7 is stored as 7.
                return "INSERT OR ABORT INTO `AllDeals` (`id`,`image`,`url`,`title`,`link`,`description`,`deal`,`history`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, AllDeals value) {
                // Index 1 feeds the nullif placeholder, and indices 2 to 8 follow the column order
                // in createQuery(), so adding a column means updating both.
                statement.bindLong(1, value.getId());
                if (value.getImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImage());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTitle());
                }
                if (value.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLink());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDescription());
                }
                // The deal object and the history list each become one text column; a null
                // converter result is stored as NULL.
                final String _tmp = dealConverter.someObjectString(value.getDeal());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final String _tmp_1 = TypeConverterAllDeals.INSTANCE.fromArrayList(value.getHistory());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
            }
        };
        this.clearAllDealsQuery = new ClearAllDealsQuery(database);
    }

    @Override
    public LiveData<AllBrandsModel> getBrands() {
        final String _sql = "Select * from AllBrands";
        // The query takes no arguments, hence 0. The acquired statement is reused on every re-run
        // and is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not run inside a transaction. The callable runs again each time
        // AllBrands is invalidated, for example after saveBrands.
        return database.getInvalidationTracker().createLiveData(new String[]{"AllBrands"}, false, new Callable<AllBrandsModel>() {
            @Override
            public AllBrandsModel call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Each query looks up the column indices by name, so a missing column throws
                    // here instead of filling the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final AllBrandsModel _result;
                    // Only the first row is mapped; with an empty table the LiveData emits null
                    // rather than an empty model.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final Integer _tmpCount;
                        if (_cursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfData);
                        }
                        // data is decoded from the text column by the same converter whose
                        // fromArrayList wrote it in AllBrandsInsertAdapter.
                        final ArrayList<BrandsDataModel> _tmpData = TypeConverterAllBrands.INSTANCE.fromString(_tmp);
                        _result = new AllBrandsModel(_tmpId, _tmpCode, _tmpMessage, _tmpCount, _tmpData);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a
                    // conversion throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this callable is garbage-collected,
                // because the LiveData may re-run it any number of times until then.
                _statement.release();
            }
        });
    }

    @Override
    public void clearCache() {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before any statement is acquired.
        database.assertNotSuspendingTransaction();
        // The shared DELETE statement is taken before the transaction and handed back in finally,
        // after endTransaction, so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = clearAllDealsQuery.acquire();
        database.beginTransaction();
        try {
            // Removes every AllDeals row; AllBrands is left untouched.
            _stmt.executeUpdateDelete();
            // This is skipped if executeUpdateDelete() throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearAllDealsQuery.release(_stmt);
        }
    }

    @Override
    public void saveBrands(AllBrandsModel model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Writes a single model as one row; under the adapter's OR REPLACE, an existing row
            // with the same key is overwritten.
            allBrandsInsertAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<AllDeals>> getDeals() {
        final String _sql = "Select * from AllDeals";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"AllDeals"}, false, new Callable<List<AllDeals>>() {
            @Override
            public List<AllDeals> call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "deal");
                    final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
                    // The list is pre-sized to the row count; an empty table yields an empty list,
                    // never null, unlike getBrands.
                    final List<AllDeals> _result = new ArrayList<AllDeals>(_cursor.getCount());
                    // moveToNext starts before the first row, so each row is visited once in
                    // cursor order.
                    while (_cursor.moveToNext()) {
                        final AllDeals _item;
                        final int _tmpId;
                        // id is read as a plain int with no null check, unlike the other columns.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDeal)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDeal);
                        }
                        // Decoding pairs with someObjectString in the insert adapter; what a NULL
                        // column yields depends on the converter.
                        final Deal _tmpDeal = dealConverter.stringToSomeObject(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHistory)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfHistory);
                        }
                        // The history list is rebuilt by the same TypeConverterAllDeals that the
                        // adapter's bind uses to write it.
                        final ArrayList<History> _tmpHistory = TypeConverterAllDeals.INSTANCE.fromString(_tmp_1);
                        _item = new AllDeals(_tmpId, _tmpImage, _tmpUrl, _tmpTitle, _tmpLink, _tmpDescription, _tmpDeal, _tmpHistory);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in getBrands, the pooled statement is released only when the callable is
                // collected.
                _statement.release();
            }
        });
    }

    @Override
    public void saveDeals(List<AllDeals> deals) {
        // Same guard as in clearCache, run before the transaction opens.
        database.assertNotSuspendingTransaction();
        // All deals are written inside one transaction. A single failed insert, such as a
        // repeated id under OR ABORT, throws before setTransactionSuccessful() is reached.
        database.beginTransaction();
        try {
            // One insert per deal, reusing the statement, which is handed back even when one throws.
            allDealsInsertAdapter.insert(deals);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
