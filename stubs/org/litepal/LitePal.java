// Stand-in for LitePal's entry point: opens the database and finds model rows (see LitePalSupport).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.List;

public final class LitePal {
    public static void initialize(Context context) {
        LitePalSupport.open(context);
    }

    // conditions[0] is the where clause with ?, the rest its arguments.
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static <T> T findFirst(Class<T> type) {
        List<T> rows = LitePalSupport.find(type, null, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static final class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            return LitePalSupport.find(type, conditions[0],
                    Arrays.copyOfRange(conditions, 1, conditions.length), null);
        }
    }
}
