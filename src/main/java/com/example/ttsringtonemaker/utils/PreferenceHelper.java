/*
 * Reads and writes strings in the app's default SharedPreferences, shared by every caller.
 */
package com.example.ttsringtonemaker.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings of the app (such as the chosen voice), kept in its default shared preferences.
 */
public class PreferenceHelper {

    public static String getValue(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        // apply updates memory at once and writes to disk later, so an immediate getValue already
        // sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
