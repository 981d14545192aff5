/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: a small replacement over
 * Android's own SQLite with only the members this app calls. One table per model class, made on
 * first use from the class's own non-static fields, plus an "id" row id; a declared "long id"
 * field gets that row id. List<Integer> fields are stored as comma-separated text.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // The name and version are fixed and both hooks are empty. LitePal instead reads them from
        // litepal.xml and builds the mapped tables, while this stub makes each table when a call
        // first uses it.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> findAll(Class<T> cls) {
        return where().find(cls);
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static int update(Class<?> cls, ContentValues values, long id) {
        return table(cls).update(cls.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        return table(cls).delete(cls.getSimpleName(), selection(conditions), arguments(conditions));
    }

    /**
     * The columns of a model: its own non-static fields, less the row id.
     */
    public static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Opens the database with the model's table made.
     */
    public static SQLiteDatabase table(Class<?> cls) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + cls.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(cls)) {
            Class<?> type = field.getType();
            sql.append(", ").append(field.getName())
                    .append(type == String.class || type == List.class ? " TEXT" : " INTEGER");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }

    public static void put(ContentValues values, Field field, Object value) {
        String name = field.getName();
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof List) {
            StringBuilder text = new StringBuilder();
            for (Object item : (List<?>) value) {
                text.append(text.length() == 0 ? "" : ",").append(item);
            }
            values.put(name, text.toString());
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else {
            values.put(name, value.toString());
        }
    }

    private static Object read(Cursor cursor, Field field) {
        int column = cursor.getColumnIndexOrThrow(field.getName());
        Class<?> type = field.getType();
        if (cursor.isNull(column)) {
            return type.isPrimitive() ? (type == long.class ? (Object) 0L : (Object) 0) : null;
        } else if (type == String.class) {
            return cursor.getString(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == List.class) {
            List<Integer> list = new ArrayList<>();
            String text = cursor.getString(column);
            for (String item : text.isEmpty() ? new String[0] : text.split(",")) {
                list.add(Integer.valueOf(item));
            }
            return list;
        }
        return cursor.getInt(column);
    }

    public static void setId(Object model, long id) {
        try {
            Field field = model.getClass().getDeclaredField("id");
            field.setAccessible(true);
            field.setLong(model, id);
        } catch (NoSuchFieldException e) {
            // models without an id field don't keep it
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String selection(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    public static String[] arguments(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * A query of the rows that match the conditions: the SQL condition, then its arguments.
     */
    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> cls) {
            List<T> models = new ArrayList<>();
            try (Cursor cursor = table(cls).query(cls.getSimpleName(), null, selection(conditions),
                    arguments(conditions), null, null, "id")) {
                while (cursor.moveToNext()) {
                    T model = cls.getDeclaredConstructor().newInstance();
                    for (Field field : fields(cls)) {
                        field.set(model, read(cursor, field));
                    }
                    setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    models.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return models;
        }

        public <T> T findFirst(Class<T> cls) {
            List<T> models = find(cls);
            return models.isEmpty() ? null : models.get(0);
        }
    }
}
