// Stand-in for Firebase Realtime Database's DataSnapshot: the value of one node of the in-memory tree at one moment.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** String, Long, Double, Boolean, a Map of these, or null. */
    public Object getValue() {
        // Maps stay maps even with keys 0, 1, 2; Firebase's getValue() turns such array-like nodes
        // into Lists.
        return plain(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) copy.put((String) entry.getKey(), plain(entry.getValue()));
        return copy;
    }

    private static Object convert(Object node, Class<?> type) {
        if (node == null || (type.isInstance(node) && !(node instanceof Map))) return node;
        if (node instanceof Map && type.isAssignableFrom(TreeMap.class)) return plain(node);
        if (node instanceof Boolean && type == boolean.class) return node;
        if (node instanceof Number) {
            Number number = (Number) node;
            if (type == long.class || type == Long.class) return number.longValue();
            // Longs outside the int range wrap silently here; Firebase throws for values out of
            // the 32-bit range.
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (node instanceof Map) return toBean((Map<?, ?>) node, type);
        // Fails with IllegalArgumentException here; Firebase's mapper throws DatabaseException,
        // and it also reads enums from strings, which this stub cannot.
        throw new IllegalArgumentException("Cannot convert " + node.getClass().getSimpleName() + " to " + type.getName());
    }

    /** Builds the class through its public no-arg constructor, then its setters (or public fields) per key. */
    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Object bean = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().startsWith("set") && method.getParameterCount() == 1
                            && !Modifier.isStatic(method.getModifiers())
                            && FirebaseDatabase.propertyName(method.getName().substring(3)).equals(entry.getKey())) {
                        setter = method;
                    }
                }
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                for (Field field : type.getFields()) {
                    if (field.getName().equals(entry.getKey()) && !Modifier.isStatic(field.getModifiers())) {
                        field.set(bean, convert(entry.getValue(), field.getType()));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + type.getName() + " from " + map, e);
        }
    }
}
