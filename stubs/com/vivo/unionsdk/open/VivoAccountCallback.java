package com.vivo.unionsdk.open;

// Stand-in for the vivo union SDK (no registry serves it).

public interface VivoAccountCallback {
    void onVivoAccountLogin(String vivoUsername, String openid, String authToken);
    void onVivoAccountLogout(int code);
    void onVivoAccountLoginCancel();
}
