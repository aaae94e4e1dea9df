// Stand-in for the LitePal ORM library (org.litepal.android:core), which is not served.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/** A query with a WHERE clause and its arguments. */
public class ClusterQuery {

    private final String where;
    private final String[] args;

    ClusterQuery(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, where, args, "id ASC", "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
