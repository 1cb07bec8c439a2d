package app.dao;

import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel;
import com.example.deviceinfo.views.fragments.phones.data.models.TypeConverterAllBrands;

import o1.k_2;
import o1.r_2;

import s1.f_2;

/**
 * Insert adapter for the single AllBrandsModel row. Its bind indices 1–5 must match the column
 * order in c().
 */
public final class AllBrandsInsertAdapter extends k_2 {
    @Override
    public final void e(final f_2 statement, final Object object) {
        final AllBrandsModel entity = (AllBrandsModel) object;
        statement.s0(1, entity.getId());
        if (entity.getCode() == null) {
            statement.O(2);
        } else {
            // code and count are boxed Integers, bound through s0 only when they are non-null.
            statement.s0(2, entity.getCode());
        }
        if (entity.getMessage() == null) {
            statement.O(3);
        } else {
            statement.A(3, entity.getMessage());
        }
        if (entity.getCount() == null) {
            statement.O(4);
        } else {
            statement.s0(4, entity.getCount());
        }
        final String _tmp = TypeConverterAllBrands.INSTANCE.fromArrayList(entity.getData());
        if (_tmp == null) {
            statement.O(5);
        } else {
            statement.A(5, _tmp);
        }
    }

    public AllBrandsInsertAdapter(r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // OR REPLACE lets a save with the same id overwrite the earlier row.
        return "INSERT OR REPLACE INTO `AllBrands` (`id`,`code`,`message`,`count`,`data`) VALUES (?,?,?,?,?)";
    }
}
