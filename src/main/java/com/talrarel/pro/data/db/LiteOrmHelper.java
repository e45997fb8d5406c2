/*
 * Lazily builds one process-wide LiteOrm cascade instance over the imusic.db SQLite file and
 * brings older schemas up to version 14. getInstance creates the config, attaches an upgrade
 * listener and stores the result in a volatile field under double-checked locking. On upgrade the
 * listener walks numbered steps, each guarded by oldVersion, and calls haveData and isFieldExist
 * to decide whether each ALTER TABLE runs.
 */
package com.talrarel.pro.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.talrarel.pro.base.App;
import com.talrarel.pro.util.TextFormatter;

public class LiteOrmHelper {

    private static final String DB_NAME = "imusic.db";
    /**
     * Written once inside the synchronized block; volatile makes the fully built instance visible
     * to threads that read it outside the lock.
     */
    private static volatile LiteOrm sInstance;

    /**
     * 每次更新数据库表格的版本要加1，否则无法更新
     */
    private final static int version = 14;

    /**
     * Only static members are used, so no instance is ever needed.
     */
    private LiteOrmHelper() {

    }

    /**
     * The outer null check skips locking once the instance exists; the inner one, under the class
     * lock, stops two threads that both saw null from building two instances.
     */
    public static LiteOrm getInstance() {
        if (sInstance == null) {
            synchronized (LiteOrmHelper.class) {
                if (sInstance == null) {
                    // App.getInstance() supplies the Context, so App must already be initialised
                    // before the first call here.
                    DataBaseConfig dbConfig = new DataBaseConfig(App.getInstance(), DB_NAME);
                    dbConfig.debugged = true;
                    dbConfig.dbVersion = version;
                    // Runs only when the stored version is below dbVersion. Steps are cumulative:
                    // a database at version 9 skips the <3, <5, <8 and <9 blocks and runs <10
                    // through <14 in that order.
                    dbConfig.onUpdateListener = new SQLiteHelper.OnUpdateListener() {
                        @Override
                        public void onUpdate(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                            // 增加视频是否播放的标记
                            if (oldVersion < 3) {
                                // The guard skips a table that is missing or has no rows, and a
                                // column already present in the table's CREATE statement; an
                                // existing but empty table gets no column from this step.
                                if (haveData(sqLiteDatabase, "downvideobean1") && !isFieldExist(sqLiteDatabase, "downvideobean1", "isRead")) {// 判断表是否存在无数据，false表示无数据不再执行后面语句
                                    sqLiteDatabase.execSQL("ALTER TABLE `downvideobean1` ADD COLUMN isRead Boolean;");
                                }
                            }

                            if (oldVersion < 5) {
                                if (haveData(sqLiteDatabase, "downvideobean1")) {

                                    // Each column is checked on its own, so if only one of the two
                                    // already exists, only the other is added.
                                    if (!isFieldExist(sqLiteDatabase, "downvideobean1", "totalSize")) {
                                        sqLiteDatabase.execSQL("ALTER TABLE `downvideobean1` ADD COLUMN totalSize LONG;");
                                    }

                                    if (!isFieldExist(sqLiteDatabase, "downvideobean1", "loadingLength")) {
                                        sqLiteDatabase.execSQL("ALTER TABLE `downvideobean1` ADD COLUMN loadingLength LONG;");
                                    }
                                }
                            }

                            if (oldVersion < 8) {// 增加解析错误信息
                                if (haveData(sqLiteDatabase, "downvideobean1") && !isFieldExist(sqLiteDatabase, "downvideobean1", "error_Analytical_Info")) {
                                    sqLiteDatabase.execSQL("ALTER TABLE `downvideobean1` ADD COLUMN error_Analytical_Info String;");
                                }
                            }

                            if (oldVersion < 9) {// 增加收藏歌单更新时间记录
                                if (haveData(sqLiteDatabase, "songlist") && !isFieldExist(sqLiteDatabase, "songlist", "updatedfavouriteAt")) {
                                    sqLiteDatabase.execSQL("ALTER TABLE `songlist` ADD COLUMN updatedfavouriteAt Date;");
                                }
                            }

                            if (oldVersion < 10) {// 增加每部影视的播放集数
                                if (haveData(sqLiteDatabase, "moviefavorite") && !isFieldExist(sqLiteDatabase, "moviefavorite", "eps_cnts")) {
                                    sqLiteDatabase.execSQL("ALTER TABLE `moviefavorite` ADD COLUMN eps_cnts String;");
                                }
                            }

                            if (oldVersion < 11) {// 增加影视下载的几个状态
                                // Only isPlayv_720p is checked; when it is absent all four columns
                                // are added in sequence, and when it is present none are.
                                if (haveData(sqLiteDatabase, "downmoviebean") && !isFieldExist(sqLiteDatabase, "downmoviebean", "isPlayv_720p")) {
                                    sqLiteDatabase.execSQL("ALTER TABLE `downmoviebean` ADD COLUMN isPlayv_720p String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `downmoviebean` ADD COLUMN isPlayv_360p String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `downmoviebean` ADD COLUMN isPlayNowUrlType int;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `downmoviebean` ADD COLUMN playingType int;");

                                }
                            }

                            if (oldVersion < 12) {// tv/movie history play position
                                if (haveData(sqLiteDatabase, "moviehistory") && !isFieldExist(sqLiteDatabase, "moviehistory", "totalPlayProgress")) {
                                    sqLiteDatabase.execSQL("ALTER TABLE `moviehistory` ADD COLUMN totalPlayProgress LONG;");
                                }

                                // totalPlayProgress alone gates all three ALTERs for this table.
                                if (haveData(sqLiteDatabase, "movietvhistory") && !isFieldExist(sqLiteDatabase, "movietvhistory", "totalPlayProgress")) {

                                    sqLiteDatabase.execSQL("ALTER TABLE `movietvhistory` ADD COLUMN totalPlayProgress LONG;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `movietvhistory` ADD COLUMN sName String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `movietvhistory` ADD COLUMN eName String;");
                                }
                            }

                            if (oldVersion < 13) {// tv/movie favorite detail
                                // The six columns are added as a group, gated only by whether
                                // finished already appears.
                                if (haveData(sqLiteDatabase, "moviefavorite") && !isFieldExist(sqLiteDatabase, "moviefavorite", "finished")) {

                                    sqLiteDatabase.execSQL("ALTER TABLE `moviefavorite` ADD COLUMN dub String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `moviefavorite` ADD COLUMN sub String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `moviefavorite` ADD COLUMN finished String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `moviefavorite` ADD COLUMN quality String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `moviefavorite` ADD COLUMN age String;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `moviefavorite` ADD COLUMN ep String;");
                                }
                            }

                            if (oldVersion < 14) {
                                // FlotSpare1 alone gates the four Float columns.
                                if (haveData(sqLiteDatabase, "t11") && !isFieldExist(sqLiteDatabase, "t11", "FlotSpare1")) {
                                    sqLiteDatabase.execSQL("ALTER TABLE `t11` ADD COLUMN FlotSpare1 Float;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `t11` ADD COLUMN FlotSpare2 Float;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `t11` ADD COLUMN FlotSpare3 Float;");
                                    sqLiteDatabase.execSQL("ALTER TABLE `t11` ADD COLUMN FlotSpare4 Float;");
                                }
                            }
                        }


                    };

                    // Built from the config above, including its version and upgrade listener.
                    sInstance = LiteOrm.newCascadeInstance(dbConfig);
                    // Overrides the config's debugged = true on the instance that is returned.
                    sInstance.setDebugged(false);

                }
            }
        }
        return sInstance;
    }

    /**
     * 检查该表是否存在  存在着检查有无数据
     */
    public static boolean haveData(SQLiteDatabase sqLiteDatabase, String tabName) {
        boolean have;
        // Lists every table name in sqlite_master and compares each with equals, so the match is
        // exact and case-sensitive.
        Cursor cursor = sqLiteDatabase.rawQuery("select name from sqlite_master where type='table' ", null);
        have = false;
        while (cursor.moveToNext()) {
            if (cursor.getString(0).equals(tabName)) {
                have = true;
            }
        }
        cursor.close();

        if (have) {
            // Reads all rows of the table only to get the count; a table with 0 rows returns
            // false, which makes the callers skip that migration step.
            Cursor query = sqLiteDatabase.query(tabName, null, null, null, null, null, null);
            boolean hasRows = query.getCount() > 0;
            query.close();
            return hasRows;
        } else {
            return false;
        }
    }

    /**
     * 更新某几条数据时，判断旧表是否又再新添的字段  用于判断是否更新后的表
     */
    public static Boolean isFieldExist(SQLiteDatabase sqLiteDatabase, String tableName, String fieldName) {
        // The table name is placed between the quotes of the query text rather than bound as an
        // argument.
        String sql = TextFormatter.format("select sql from sqlite_master where type = 'table' and name = '%s'", tableName);
        String sqlValue = null;
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // sqlite_master.sql holds the table's CREATE statement text; a missing table
                    // leaves sqlValue null.
                    sqlValue = cursor.getString(cursor.getColumnIndex("sql"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A substring test on that statement, not a parse of its columns; the result is always
        // true or false, never null.
        if (sqlValue != null && sqlValue.contains(fieldName)) {
            return true;
        }
        return false;
    }

}
