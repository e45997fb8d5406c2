// Stand-in for LiteOrm's QueryBuilder: create(Class).whereIn(column, values...) selects rows of one stored class.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> extends WhereBuilder {

    private QueryBuilder(Class<T> tableClass) {
        super(tableClass, null, null);
    }

    public static <T> QueryBuilder<T> create(Class<T> tableClass) {
        return new QueryBuilder<>(tableClass);
    }

    public QueryBuilder<T> whereIn(String column, Object... values) {
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        where = sb.append(')').toString();
        whereArgs = values;
        return this;
    }
}
