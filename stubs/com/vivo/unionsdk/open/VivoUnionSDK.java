package com.vivo.unionsdk.open;

// Stand-in for the vivo union SDK (no registry serves it).
// The static fields play vivo's side: a test sets the signed-in account, the pay code and the real-name
// info, and reads what the SDK handed over. Pay answers unpaid unless a test sets payCode to 0.

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    public static String username, openid, authToken, channelInfo;
    public static int payCode = -1, age;
    public static boolean privacyAgreed, realName;
    public static VivoPayInfo lastPayInfo;
    public static VivoRoleInfo lastRoleInfo;
    private static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) { accountCallback = callback; }
    public static void onPrivacyAgreed(Context context) { privacyAgreed = true; }
    public static void reportRoleInfo(VivoRoleInfo roleInfo) { lastRoleInfo = roleInfo; }
    public static void getChannelInfo(ChannelInfoCallback callback) { callback.onReadResult(channelInfo); }
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onGetRealNameInfoSucc(realName, age));
    }
    public static void exit(Activity activity, VivoExitCallback callback) { callback.onExitConfirm(); }

    public static void login(Activity activity) {
        if (openid == null) accountCallback.onVivoAccountLoginCancel();
        else accountCallback.onVivoAccountLogin(username, openid, authToken);
    }

    // vivo signs the account out
    public static void logout() { accountCallback.onVivoAccountLogout(0); }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        lastPayInfo = payInfo;
        callback.onVivoPayResult(payCode, new OrderResultInfo());
    }
}
