/*
 * Stores the last successful login in the private kl_account preferences file. KLLoginActivity
 * reads the account and password back to prefill its form.
 */
package com.norvano.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Seference {
    private final SharedPreferences preferences;

    public Seference(Context context) {
        preferences = context.getSharedPreferences("kl_account", Context.MODE_PRIVATE);
    }

    public void saveAccount(String uname, String psd, String uid) {
        // All three values go out in one asynchronous apply, so they are written together.
        preferences.edit().putString("uname", uname).putString("psd", psd).putString("uid", uid).apply();
    }

    public String getAccount() { return preferences.getString("uname", ""); }
    public String getPassword() { return preferences.getString("psd", ""); }
}
