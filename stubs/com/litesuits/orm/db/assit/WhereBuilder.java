// Stand-in for LiteOrm's WhereBuilder: a WHERE clause with ? placeholders and its values for one stored class.
package com.litesuits.orm.db.assit;

public class WhereBuilder {

    Class<?> tableClass;
    String where;
    Object[] whereArgs;

    public WhereBuilder(Class<?> tableClass, String where, Object[] whereArgs) {
        this.tableClass = tableClass;
        this.where = where;
        this.whereArgs = whereArgs;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }
}
