package app.dao;

import o1.r_2;
import o1.x;

/**
 * Clears every row of AllDeals, since the statement has no WHERE clause.
 */
public final class ClearAllDealsQuery extends x {

    public ClearAllDealsQuery(r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        final String _query = "DELETE FROM AllDeals";
        return _query;
    }
}
