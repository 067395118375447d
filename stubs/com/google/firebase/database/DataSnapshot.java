/*
 * Stand-in for the Firebase Realtime Database SDK's DataSnapshot over a parsed JSON value (org.json):
 * child(String) and getValue(Class) only. A missing child, or JSON null, has the value null.
 * getValue(Integer.class) accepts any JSON number; other types must match the JSON value's type.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = (value == JSONObject.NULL) ? null : value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    public <T> T getValue(Class<T> valueType) {
        if (valueType == Integer.class && value instanceof Number) {
            return valueType.cast(((Number) value).intValue());
        }
        return valueType.cast(value);
    }
}
