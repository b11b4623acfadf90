package com.vivo.unionsdk.open;

// Stand-in for the vivo union SDK (no registry serves it).

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean realName, int age);
    void onGetRealNameInfoFailed();
}
