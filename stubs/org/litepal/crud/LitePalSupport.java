// Stand-in for LitePal's model base: one SQLite table per model class, a column per field, rows kept by id.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    private static SQLiteDatabase db;
    // Row id of this object, 0 until it is saved or loaded.
    private transient long baseObjId;

    // Opens the database of this context, closing the one of an earlier context.
    public static void open(Context context) {
        if (db != null && db.isOpen()) {
            db.close();
        }
        // LitePal takes the database name and version from its litepal.xml. This stub always opens
        // litepal.db and has no version or upgrade step.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    // The rows of type's table matching where/args (both may be null), in id order.
    public static <T> List<T> find(Class<T> type, String where, String[] args, String limit) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = columns(type);
        try (Cursor c = table(type, fields).query(name(type), null, where, args, null, null, "id", limit)) {
            while (c.moveToNext()) {
                T row = type.getConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    if (!c.isNull(i)) {
                        f.set(row, read(c, i, f.getType().getSimpleName()));
                    }
                }
                ((LitePalSupport) row).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    public boolean save() {
        return saveOrUpdate();
    }

    // Updates this object's row, or inserts a new one when it has none yet.
    public boolean saveOrUpdate() {
        List<Field> fields = columns(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields) {
                Object v = f.get(this);
                String col = '"' + f.getName() + '"';
                if (v instanceof Boolean) {
                    values.put(col, (Boolean) v);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(col, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(col, ((Number) v).longValue());
                } else {
                    values.put(col, v == null ? null : v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase d = table(getClass(), fields);
        if (baseObjId > 0 && d.update(name(getClass()), values, "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = d.insert(name(getClass()), "id", values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    private static Object read(Cursor c, int i, String type) {
        switch (type) {
            case "int": case "Integer": return c.getInt(i);
            case "long": case "Long": return c.getLong(i);
            case "double": case "Double": return c.getDouble(i);
            case "float": case "Float": return c.getFloat(i);
            case "boolean": case "Boolean": return c.getInt(i) != 0;
            default: return c.getString(i);
        }
    }

    private static String sqlType(String type) {
        switch (type) {
            case "int": case "Integer": case "long": case "Long": case "boolean": case "Boolean": return "INTEGER";
            case "double": case "Double": case "float": case "Float": return "REAL";
            default: return "TEXT";
        }
    }

    private static String name(Class<?> type) {
        return '"' + type.getSimpleName() + '"';
    }

    // The non-static, non-transient fields declared by the model class.
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            // A field named id gets no column and is never filled or read. LitePal maps such a
            // field to the id column and assigns it on save and find.
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && !f.getName().equals("id")) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    // The database, with the model's table created if missing.
    private static SQLiteDatabase table(Class<?> type, List<Field> fields) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(type))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType().getSimpleName()));
        }
        // An existing table is never altered, so a field added to a model later has no column:
        // find then throws at getColumnIndexOrThrow and insert returns -1. LitePal adds such
        // columns when the version in litepal.xml is raised.
        db.execSQL(sql.append(')').toString());
        return db;
    }
}
