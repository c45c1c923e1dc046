/*
 * Converts between objects and JSON with one shared Gson that leaves HTML characters unescaped.
 * Parse failures are printed instead of thrown: fromJson returns null, and jsonArrayList returns
 * the elements parsed before the error.
 */
package com.lanlatix.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe:序列化工具类
 */

public class GsonUtils {

    private static Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        return mGson.toJson(obj);
    }

    public static <T> T fromJson(String jsonString, Class<T> type) throws RuntimeException {
        T t = null;
        try {
            // Malformed JSON raises a RuntimeException subclass, which is caught here, so the
            // caller gets null.
            t = mGson.fromJson(jsonString, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static boolean isJsonArray(String str) {
        // Checks only the first character with no trimming, so leading whitespace gives false and
        // a null string throws.
        return str.startsWith("[");
    }

    public static <T> List<T> jsonArrayList(String jsonString, Class<T> type) {
        List<T> list = new ArrayList<T>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // A fresh default Gson is made for each element; the escaping setting on mGson
                // only affects output, so parsing is unaffected.
                Gson gson = new Gson();
                list.add(gson.fromJson(jsonObject1.toString(), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
