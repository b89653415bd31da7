/*
 * Keeps one inventory record as a map from column name to value, with typed getters and setters;
 * the record's row id is read from the "_id" column.
 */
package com.fenlavo.appinventorysoftfree;

import java.util.HashMap;

public class Articolo {
    // One value per column name; an INTEGER or DOUBLE never set reads 0.
    private HashMap<String, Object> values = new HashMap<String, Object>();

    public String getString(String column) {
        return (String) values.get(column);
    }

    public void setString(String column, String value) {
        values.put(column, value);
    }

    public int getInteger(String column) {
        Object value = values.get(column);
        // A column stored with a different type fails this cast: for example, setDouble followed
        // by getInteger throws ClassCastException.
        return value == null ? 0 : (Integer) value;
    }

    public void setInteger(String column, int value) {
        values.put(column, value);
    }

    public double getDouble(String column) {
        Object value = values.get(column);
        return value == null ? 0 : (Double) value;
    }

    public void setDouble(String column, double value) {
        values.put(column, value);
    }

    public int getId() {
        return getInteger("_id");
    }
}
