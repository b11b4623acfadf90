/*
 * Singleton that ends the app: it finishes the Activity held by KLSDK and then kills the process.
 */
package com.norvano.manager;

import android.app.Activity;

import com.norvano.KLSDK;

public class KLAppManager {
    private static final KLAppManager instance = new KLAppManager();

    public static KLAppManager getInstance() { return instance; }

    /**
     * Requires KLSDK.onCreate or init to have run first, because the cast and finish act on the
     * Activity stored there.
     */
    public void exitApp() {
        ((Activity) KLSDK.getInstance().getContext()).finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
