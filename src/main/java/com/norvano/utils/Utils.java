/*
 * Returns the versionName from the app's own package info.
 */
package com.norvano.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    public static String getAgent(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
