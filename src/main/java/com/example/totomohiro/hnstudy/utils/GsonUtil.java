package com.example.totomohiro.hnstudy.utils;

import com.google.gson.Gson;

/**
 * Gson helpers.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * The object's fields as JSON text; null fields are left out.
     */
    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
