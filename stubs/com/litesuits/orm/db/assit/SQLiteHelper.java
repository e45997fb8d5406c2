// Stand-in for LiteOrm's SQLiteHelper, holding only its OnUpdateListener (called when dbVersion goes up).
package com.litesuits.orm.db.assit;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteHelper {

    private SQLiteHelper() {
    }

    public interface OnUpdateListener {
        void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
