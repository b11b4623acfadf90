/*
 * Process-wide settings, including the base URL for every HTTP request.
 */
package com.norvano.constants;

import android.content.Context;

import com.norvano.fgysdk.GameCofig;

public class AppConfig {
    public static int SELFLOGIN;
    public static boolean isThirdSDK = true;
    public static String URL = GameCofig.ver_URL;

    /**
     * Resolves a resource by name in the app's own package and returns 0 when no resource of that
     * name and type exists.
     */
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
