// Stand-in for Firebase Realtime Database's FirebaseDatabase: an in-memory tree in this process that tells its
// value listeners of changes on the main thread; no Google server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // A node is a String, Long, Double, Boolean or a TreeMap of child nodes (never empty). Maps are not changed
    // once in the tree: a write copies the maps along its path, so a snapshot keeps the value it was made with.
    private Object root;
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private long pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * Keys are not checked, unlike Firebase, which throws DatabaseException on '.', '#', '$', '['
     * or ']'.
     */
    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static Object read(Object node, String path) {
        for (String key : keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    Object read(String path) {
        return read(root, path);
    }

    Task<Void> write(String path, Object value) {
        Object before = root;
        root = put(root, keys(path), 0, store(value));
        for (Map.Entry<String, List<ValueEventListener>> entry : listeners.entrySet()) {
            Object now = read(root, entry.getKey());
            if (!Objects.equals(read(before, entry.getKey()), now)) {
                for (ValueEventListener listener : entry.getValue()) deliver(entry.getKey(), listener, now);
            }
        }
        // Already complete here, while Firebase's task completes only once the server confirms the
        // write.
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        if (value == null && !(node instanceof Map)) return node;
        TreeMap<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(copy.get(keys[i]), keys, i + 1, value);
        if (child == null) copy.remove(keys[i]);
        else copy.put(keys[i], child);
        return copy.isEmpty() ? null : copy;
    }

    /** Turns a written value into a node: numbers to Long or Double, maps and bean properties to a TreeMap. */
    private static Object store(Object value) {
        // @Exclude and @PropertyName are ignored here, unlike Firebase, which honours them.
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        TreeMap<String, Object> map = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    putChild(map, String.valueOf(entry.getKey()), store(entry.getValue()));
                }
            } else {
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                            || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) continue;
                    putChild(map, propertyName(name.substring(prefix)), store(method.invoke(value)));
                }
                for (Field field : value.getClass().getFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                    if (!map.containsKey(field.getName())) putChild(map, field.getName(), store(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + value.getClass().getName(), e);
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object child) {
        if (child != null) map.put(key, child);
    }

    /** "SenderId" (from getSenderId / setSenderId) -> "senderId": the leading capitals in lower case. */
    static String propertyName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    void addListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
        deliver(path, listener, read(path));
    }

    void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null) list.remove(listener);
    }

    private void deliver(String path, ValueEventListener listener, Object value) {
        String[] keys = keys(path);
        DataSnapshot snapshot = new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1], value);
        new Handler(Looper.getMainLooper()).post(() -> {
            // A listener removed before the main thread got here hears nothing more.
            List<ValueEventListener> list = listeners.get(path);
            if (list != null && list.contains(listener)) listener.onDataChange(snapshot);
        });
    }

    /** A key of 20 digits counting up, so later keys sort after earlier ones. */
    synchronized String pushKey() {
        // Digits only here, while Firebase push keys mix a timestamp with random characters.
        return String.format("%020d", ++pushCount);
    }
}
