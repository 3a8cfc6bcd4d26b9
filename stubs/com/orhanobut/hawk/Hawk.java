/**
 * Stand-in for Hawk 1.x (com.orhanobut.hawk.Hawk), whose 1.x API the registry does not serve (2.x has another API): a key/value store that keeps each value as Gson JSON together with its type, so lists and maps come back with their element classes.
 */
package com.orhanobut.hawk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Hawk {

    /** Separates the type description from the JSON in a stored value. */
    private static final char TYPE_END = '@';

    private static final Gson GSON = new Gson();
    private static volatile Storage storage;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void onBuilt(Storage built) {
        storage = built;
    }

    public static boolean isBuilt() {
        return storage != null;
    }

    /** Stores the value (null removes the key). */
    public static <T> boolean put(String key, T value) {
        Storage s = checkBuilt();
        if (value == null) {
            return s.remove(key);
        }
        return s.put(key, describe(value) + TYPE_END + GSON.toJson(value));
    }

    /** The stored value, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = checkBuilt().get(key);
        if (stored == null) {
            return null;
        }
        int end = stored.indexOf(TYPE_END);
        try {
            return (T) GSON.fromJson(stored.substring(end + 1), typeOf(stored.substring(0, end)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Stored type of " + key + " is not known: " + e.getMessage(), e);
        }
    }

    public static boolean contains(String key) {
        return checkBuilt().contains(key);
    }

    public static boolean remove(String key) {
        return checkBuilt().remove(key);
    }

    private static Storage checkBuilt() {
        Storage s = storage;
        if (s == null) {
            throw new IllegalStateException("Hawk is not built. Call Hawk.init(context)...build() first");
        }
        return s;
    }

    /**
     * The class of the value, followed for a collection by its element class and for a map by its
     * key and value classes, taken from the first element: "java.util.ArrayList,a.B" or
     * "java.util.HashMap,java.lang.String,a.C".
     */
    private static String describe(Object value) {
        StringBuilder type = new StringBuilder(storedClass(value).getName());
        if (value instanceof Collection) {
            type.append(',').append(firstClass(((Collection<?>) value)));
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            type.append(',').append(firstClass(map.keySet())).append(',').append(firstClass(map.values()));
        }
        return type.toString();
    }

    /**
     * The value's class, or for a list, set or map whose class Gson cannot make again (such as
     * Arrays.asList or an unmodifiable view) a plain ArrayList, LinkedHashSet or LinkedHashMap.
     */
    private static Class<?> storedClass(Object value) {
        Class<?> c = value.getClass();
        if (!(value instanceof Collection || value instanceof Map) || hasPublicNoArgConstructor(c)) {
            return c;
        }
        if (value instanceof Set) {
            return LinkedHashSet.class;
        }
        return value instanceof Map ? LinkedHashMap.class : ArrayList.class;
    }

    private static boolean hasPublicNoArgConstructor(Class<?> c) {
        if (!Modifier.isPublic(c.getModifiers())) {
            return false;
        }
        try {
            return Modifier.isPublic(c.getConstructor().getModifiers());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static String firstClass(Collection<?> items) {
        for (Object item : items) {
            if (item != null) {
                return item.getClass().getName();
            }
        }
        return Object.class.getName();
    }

    private static Type typeOf(String description) throws ClassNotFoundException {
        String[] names = description.split(",");
        Class<?> raw = load(names[0]);
        if (names.length == 1) {
            return raw;
        }
        Type[] arguments = new Type[names.length - 1];
        for (int i = 1; i < names.length; i++) {
            arguments[i - 1] = load(names[i]);
        }
        return TypeToken.getParameterized(raw, arguments).getType();
    }

    private static Class<?> load(String name) throws ClassNotFoundException {
        return Class.forName(name, false, Hawk.class.getClassLoader());
    }
}
