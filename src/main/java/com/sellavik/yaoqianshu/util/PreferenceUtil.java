/*
 * Reads and writes typed values in one private preferences file named mark, which each method
 * opens afresh. Writes use commit, so they reach disk before returning and block the calling
 * thread. A User is stored as a Gson JSON string under the given key.
 */
package com.sellavik.yaoqianshu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellavik.yaoqianshu.entity.User;

public class PreferenceUtil {

    public static boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        return pref.getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        pref.edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        // A missing key gives null; getConfigValue expects the config key to hold a JSON object.
        return pref.getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        pref.edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        // A missing key reads as 0, the same result as a stored 0.
        return pref.getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        pref.edit().putInt(key, value).commit();
    }

    public static User getUser(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        String json = pref.getString(key, null);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // With no stored value, json is null and Gson returns null rather than a User.
        return gson.fromJson(json, User.class);
    }

    public static void putUser(Context context, String key, User value) {
        SharedPreferences pref = context.getSharedPreferences("mark", Context.MODE_PRIVATE);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        pref.edit().putString(key, gson.toJson(value)).commit();
    }
}
