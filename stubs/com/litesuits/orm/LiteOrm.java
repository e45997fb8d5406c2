// Stand-in for LiteOrm: stores objects of classes marked @Table in Android SQLite. Each non-static, non-transient
// field is a column (name from @Column, else the field name); tables are created on first use and missing columns
// added. Values always go in as SQL parameters. A failed statement is logged and gives -1 (a query: no rows).
package com.litesuits.orm;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LiteOrm implements DataBase {

    private static final String TAG = "LiteOrm";
    private final DataBaseConfig config;
    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> checkedTables = new HashSet<>();

    private LiteOrm(final DataBaseConfig config) {
        this.config = config;
        helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (config.onUpdateListener != null) {
                    config.onUpdateListener.onUpdate(db, oldVersion, newVersion);
                }
            }
        };
    }

    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
        config.debugged = debugged;
    }

    @Override
    public long insert(Object entity) {
        return insert(entity, null);
    }

    @Override
    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        try {
            List<Field> fields = columns(entity.getClass());
            Field auto = autoKey(entity.getClass());
            fields.remove(auto);
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            Object[] args = new Object[fields.size()];
            for (int i = 0; i < args.length; i++) {
                names.append(i == 0 ? "`" : ",`").append(column(fields.get(i))).append('`');
                marks.append(i == 0 ? "?" : ",?");
                args[i] = value(fields.get(i), entity);
            }
            long id = execute(entity.getClass(), "INSERT" + or(conflictAlgorithm) + " INTO `" + table(entity.getClass())
                    + "` (" + names + ") VALUES (" + marks + ")", args, true);
            if (auto != null && id != -1) {
                auto.set(entity, auto.getType() == int.class ? (Object) Integer.valueOf((int) id) : Long.valueOf(id));
            }
            return id;
        } catch (Exception e) {
            Log.e(TAG, "insert failed", e);
            return -1;
        }
    }

    @Override
    public <T> int insert(Collection<T> collection) {
        return insert(collection, null);
    }

    @Override
    public <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        for (T entity : collection) {
            if (insert(entity, conflictAlgorithm) != -1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Object entity) {
        return update(entity, null);
    }

    /** Updates the stored row with the same primary key; a row that is not stored stays absent. */
    @Override
    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        try {
            Field key = primaryKey(entity.getClass());
            List<Field> fields = columns(entity.getClass());
            StringBuilder sets = new StringBuilder();
            Object[] args = new Object[fields.size() + 1];
            for (int i = 0; i < fields.size(); i++) {
                sets.append(i == 0 ? "`" : ",`").append(column(fields.get(i))).append("`=?");
                args[i] = value(fields.get(i), entity);
            }
            args[fields.size()] = value(key, entity);
            return (int) execute(entity.getClass(), "UPDATE" + or(conflictAlgorithm) + " `" + table(entity.getClass())
                    + "` SET " + sets + " WHERE `" + column(key) + "`=?", args, false);
        } catch (Exception e) {
            Log.e(TAG, "update failed", e);
            return -1;
        }
    }

    @Override
    public <T> int update(Collection<T> collection) {
        return update(collection, null);
    }

    @Override
    public <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        for (T entity : collection) {
            count += Math.max(0, update(entity, conflictAlgorithm));
        }
        return count;
    }

    @Override
    public int delete(Object entity) {
        try {
            Field key = primaryKey(entity.getClass());
            return (int) execute(entity.getClass(), "DELETE FROM `" + table(entity.getClass()) + "` WHERE `"
                    + column(key) + "`=?", new Object[]{value(key, entity)}, false);
        } catch (Exception e) {
            Log.e(TAG, "delete failed", e);
            return -1;
        }
    }

    @Override
    public <T> int delete(Collection<T> collection) {
        int count = 0;
        for (T entity : collection) {
            count += Math.max(0, delete(entity));
        }
        return count;
    }

    @Override
    public int delete(WhereBuilder where) {
        try {
            return (int) execute(where.getTableClass(), "DELETE FROM `" + table(where.getTableClass()) + "`"
                    + (where.getWhere() != null ? " WHERE " + where.getWhere() : ""), where.getWhereArgs(), false);
        } catch (Exception e) {
            Log.e(TAG, "delete failed", e);
            return -1;
        }
    }

    @Override
    public <T> int deleteAll(Class<T> claxx) {
        try {
            return (int) execute(claxx, "DELETE FROM `" + table(claxx) + "`", null, false);
        } catch (Exception e) {
            Log.e(TAG, "deleteAll failed", e);
            return -1;
        }
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(claxx, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        return query((Class<T>) qb.getTableClass(), qb.getWhere(), qb.getWhereArgs());
    }

    private <T> ArrayList<T> query(Class<T> claxx, String where, Object[] whereArgs) {
        ArrayList<T> list = new ArrayList<>();
        String sql = "SELECT * FROM `" + table(claxx) + "`" + (where != null ? " WHERE " + where : "");
        String[] args = null;
        if (whereArgs != null) {
            args = new String[whereArgs.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = String.valueOf(whereArgs[i]);
            }
        }
        try {
            SQLiteDatabase db = database(claxx);
            log(sql);
            List<Field> fields = columns(claxx);
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            try (Cursor cursor = db.rawQuery(sql, args)) {
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(column(field));
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(entity, read(cursor, index, field.getType()));
                        }
                    }
                    list.add(entity);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "query failed", e);
        }
        return list;
    }

    private long execute(Class<?> claxx, String sql, Object[] args, boolean insert) {
        SQLiteDatabase db = database(claxx);
        log(sql);
        try (SQLiteStatement statement = db.compileStatement(sql)) {
            for (int i = 0; args != null && i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
            }
            return insert ? statement.executeInsert() : statement.executeUpdateDelete();
        }
    }

    /** Opens the database and, once per class, creates its table or adds the columns it lacks. */
    private synchronized SQLiteDatabase database(Class<?> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (checkedTables.contains(claxx)) {
            return db;
        }
        String table = table(claxx);
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(1).toLowerCase(Locale.ROOT));
            }
        }
        StringBuilder create = new StringBuilder();
        for (Field field : columns(claxx)) {
            String definition = "`" + column(field) + "` " + type(field.getType());
            if (existing.isEmpty()) {
                create.append(create.length() == 0 ? "" : ", ").append(definition)
                        .append(field.isAnnotationPresent(PrimaryKey.class) ? " PRIMARY KEY" : "")
                        .append(field == autoKey(claxx) ? " AUTOINCREMENT" : "")
                        .append(field.isAnnotationPresent(Unique.class) ? " UNIQUE" : "");
            } else if (!existing.contains(column(field).toLowerCase(Locale.ROOT))) {
                execSQL(db, "ALTER TABLE `" + table + "` ADD COLUMN " + definition);
            }
        }
        if (existing.isEmpty()) {
            execSQL(db, "CREATE TABLE IF NOT EXISTS `" + table + "` (" + create + ")");
        }
        checkedTables.add(claxx);
        return db;
    }

    private void execSQL(SQLiteDatabase db, String sql) {
        log(sql);
        db.execSQL(sql);
    }

    private void log(String sql) {
        if (config.debugged) {
            Log.d(TAG, sql);
        }
    }

    private static String or(ConflictAlgorithm conflictAlgorithm) {
        return conflictAlgorithm == null ? "" : " OR " + conflictAlgorithm.name().toUpperCase(Locale.ROOT);
    }

    private static String table(Class<?> claxx) {
        Table table = claxx.getAnnotation(Table.class);
        return table != null ? table.value() : claxx.getName().replace('.', '_');
    }

    private static String column(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null ? column.value() : field.getName();
    }

    private static List<Field> columns(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> cls = claxx; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> claxx) {
        for (Field field : columns(claxx)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(claxx.getName() + " has no @PrimaryKey field");
    }

    /** The key field that the database numbers, or null. */
    private static Field autoKey(Class<?> claxx) {
        for (Field field : columns(claxx)) {
            PrimaryKey key = field.getAnnotation(PrimaryKey.class);
            if (key != null && key.value() == AssignType.AUTO_INCREMENT) {
                return field;
            }
        }
        return null;
    }

    private static String type(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            return "INTEGER";
        }
        return "BLOB";
    }

    /** The value to bind: numbers, booleans, text and byte[] as they are, other objects serialized. */
    private static Object value(Field field, Object entity) throws Exception {
        Object value = field.get(entity);
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof byte[]) {
            return value;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return bytes.toByteArray();
    }

    private static Object read(Cursor cursor, int index, Class<?> type) throws Exception {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(index)))) {
            return in.readObject();
        }
    }
}
