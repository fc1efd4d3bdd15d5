/*
 * Builds lookup tables for a JSON reader by reflection over one class's declared fields. It
 * records the class's name, JSON key to field name, key to field type, key to list element type,
 * and alias to field name. A field with no annotations is keyed by its own name. JsonName sets a
 * field's key, ElementClass records the list element type and types the key as List, and FieldKey
 * adds an alias.
 */
package com.fentalix.game.animation.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FieldMapper {
    String className;

    Map<String, String> fieldByKey = new HashMap<String, String>();

    Map<String, Class<?>> typeByKey = new HashMap<String, Class<?>>();

    Map<String, Class<?>> elementTypeByKey = new HashMap<String, Class<?>>();

    Map<String, String> fieldByAlias = new HashMap<String, String>();

    /**
     * The maps are never cleared, so mapping a second class with the same mapper adds to the first
     * class's entries and overwrites any keys the two share.
     */
    public final void mapClass(Class<?> clazz) {
        ClassName className = clazz.getAnnotation(ClassName.class);

        if (className != null) {
            // The ClassName value takes precedence, for example "image" for AnimationFrame;
            // otherwise the fully qualified class name is used.
            this.className = className.value();
        } else {
            this.className = clazz.getName();
        }

        Field[] fields = clazz.getDeclaredFields();

        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];

            Annotation[] annotations = f.getAnnotations();

            // With no annotations, the field's own name serves as both key and field name, and its
            // declared type is recorded.
            if (annotations.length == 0) {
                fieldByKey.put(f.getName(), f.getName());
                typeByKey.put(f.getName(), f.getType());
                continue;
            }

            // Read first: the runtime may return ElementClass before JsonName.
            String key = f.isAnnotationPresent(JsonName.class) ? f.getAnnotation(JsonName.class).value() : null;

            for (Annotation annotation : annotations) {
                if (annotation.annotationType() == JsonName.class) {
                    fieldByKey.put(key, f.getName());
                    typeByKey.put(key, f.getType());
                } else if (annotation.annotationType() == ElementClass.class) {
                    ElementClass elementClass = f.getAnnotation(ElementClass.class);

                    // If the field has ElementClass but no JsonName, key is null here, and HashMap
                    // stores the entry under the null key.
                    elementTypeByKey.put(key, elementClass.value());
                    typeByKey.put(key, List.class);
                } else if (annotation.annotationType() == FieldKey.class) {
                    FieldKey fieldKey = f.getAnnotation(FieldKey.class);
                    // The alias goes into its own map, separate from fieldByKey, so an aliased
                    // field is found by alias only when JsonName or the no-annotation rule has not
                    // also keyed it.
                    fieldByAlias.put(fieldKey.key(), f.getName());
                }
            }
        }
    }
}
