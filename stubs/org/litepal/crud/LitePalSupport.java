/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), which no registry
 * here serves; see org.litepal.LitePal.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Objects;

public class LitePalSupport {
    /**
     * Inserts this model as a new row and keeps the row id in a declared "long id" field.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fields(getClass())) {
                LitePal.put(values, field, field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        long id = LitePal.table(getClass()).insert(getClass().getSimpleName(), null, values);
        LitePal.setId(this, id);
        return id != -1;
    }

    /**
     * Writes the fields that differ from a new instance's to every row matching the conditions.
     */
    public int updateAll(String... conditions) {
        ContentValues values = new ContentValues();
        try {
            Object defaults = getClass().getDeclaredConstructor().newInstance();
            for (Field field : LitePal.fields(getClass())) {
                if (!Objects.equals(field.get(this), field.get(defaults))) {
                    LitePal.put(values, field, field.get(this));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.table(getClass()).update(getClass().getSimpleName(), values,
                LitePal.selection(conditions), LitePal.arguments(conditions));
    }
}
