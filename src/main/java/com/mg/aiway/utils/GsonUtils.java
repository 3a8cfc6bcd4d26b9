package com.mg.aiway.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 的 JSON 与对象互转
 */
public class GsonUtils {
    private static final Gson gson = buildGson();

    public static Gson buildGson() {
        return new GsonBuilder().create();
    }

    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * null when the text is not JSON of the bean's shape (a plain-text message, a list where an object is
     * expected), as the network layer's fallback reading of a reply and the stream handlers expect.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
