/*
 * Holds the shared statement that empties the AllDeals table; callers acquire it, execute it, then
 * release it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearAllDealsQuery extends SharedSQLiteStatement {

    public ClearAllDealsQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM AllDeals";
        return _query;
    }
}
