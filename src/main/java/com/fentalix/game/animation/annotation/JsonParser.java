package com.fentalix.game.animation.annotation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds an object from a JSON object through the tables that FieldMapper fills for its class: a
 * key names a field by its name, its JsonName or its FieldKey alias, and a list's elements are
 * built the same way as the class that the field's ElementClass gives. Keys that name no field are
 * skipped.
 */
public final class JsonParser {

    /**
     * Reads the whole stream and closes it.
     */
    public <T> T parse(InputStream is, Class<T> clazz) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = is.read(buffer); n > 0; n = is.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            is.close();
            return build(new JSONObject(bytes.toString("UTF-8")), clazz);
        } catch (IOException | JSONException | ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + clazz.getName(), e);
        }
    }

    private <T> T build(JSONObject json, Class<T> clazz)
            throws JSONException, ReflectiveOperationException {
        FieldMapper mapper = new FieldMapper();
        mapper.mapClass(clazz);
        T object = clazz.getDeclaredConstructor().newInstance();

        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String fieldName = mapper.fieldByKey.get(key);
            if (fieldName == null) {
                fieldName = mapper.fieldByAlias.get(key);
            }
            if (fieldName == null) {
                continue;
            }
            Field field = clazz.getDeclaredField(fieldName);
            Class<?> type = mapper.typeByKey.containsKey(key) ? mapper.typeByKey.get(key)
                    : field.getType();

            Object value;
            if (type == List.class) {
                JSONArray array = json.getJSONArray(key);
                List<Object> list = new ArrayList<Object>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(build(array.getJSONObject(i), mapper.elementTypeByKey.get(key)));
                }
                value = list;
            } else if (type == int.class) {
                value = json.getInt(key);
            } else if (type == boolean.class) {
                value = json.getBoolean(key);
            } else {
                value = json.getString(key);
            }
            field.setAccessible(true);
            field.set(object, value);
        }
        return object;
    }
}
