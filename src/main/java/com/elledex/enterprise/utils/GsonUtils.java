/*
 * Converts between JSON and Java objects with one shared Gson instance, printing failures and
 * returning a fallback value instead of throwing.
 */
package com.elledex.enterprise.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    static Gson gson = new Gson();

    /**
     * Catches any Exception, so a failed serialization returns null.
     */
    public static String objToJson(Object obj) {
        String gsonString = null;
        try {
            if (gson != null) {
                gsonString = gson.toJson(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gsonString;
    }

    /**
     * Only JsonSyntaxException is caught; it yields null, as does null input.
     */
    public static <T> T jsonToObj(String gsonString, Class<T> clas) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(gsonString, clas);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T jsonToObj(JsonObject obj, Class<T> clas) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(obj, clas);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * TypeToken.getParameterized builds the type List<clas>, so elements are deserialized as clas
     * rather than as generic maps. A syntax error keeps the empty list, but empty or null input
     * makes Gson return null, which replaces it.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clas) {
        List<T> list = new ArrayList<>();
        try {
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, clas).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }


}
