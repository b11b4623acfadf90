/*
 * Boolean flags in the private kl_sdk preferences file. getInstance builds a new wrapper on every
 * call, but the values live in that file, so all instances read the same values.
 */
package com.norvano.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    public static final String PRIVACY_POLICY = "privacy_policy";
    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getSharedPreferences("kl_sdk", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance(Context context) { return new SharedPreferenceUtil(context); }
    public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    /**
     * apply writes to disk asynchronously, but reads through the same preferences see the new
     * value at once.
     */
    public void setBoolean(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }
}
