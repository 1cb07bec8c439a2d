/*
 * Turns one AllBrandsModel into a row of the AllBrands table. bind() fills the statement that
 * createQuery() produces, the base class then runs it, and the brand list is stored as a single
 * converted string.
 */
package app.dao;

import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel;
import com.example.deviceinfo.views.fragments.phones.data.models.TypeConverterAllBrands;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for the single AllBrandsModel row. Its bind indices 1–5 must match the column
 * order in createQuery().
 */
public final class AllBrandsInsertAdapter extends EntityInsertionAdapter<AllBrandsModel> {
    /**
     * A null field gets bindNull, so it is stored as SQL NULL and the insert does not fail; id is
     * bound without any null check.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final AllBrandsModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCode() == null) {
            statement.bindNull(2);
        } else {
            // code and count are boxed Integers, bound through bindLong only when they are non-null.
            statement.bindLong(2, entity.getCode());
        }
        if (entity.getMessage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getMessage());
        }
        if (entity.getCount() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getCount());
        }
        // The brand list is stored in one text column, and getBrands reads that same string back
        // with TypeConverterAllBrands.fromString.
        final String _tmp = TypeConverterAllBrands.INSTANCE.fromArrayList(entity.getData());
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp);
        }
    }

    public AllBrandsInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a repeated key overwrites the stored row instead of throwing.
        return "INSERT OR REPLACE INTO `AllBrands` (`id`,`code`,`message`,`count`,`data`) VALUES (?,?,?,?,?)";
    }
}
