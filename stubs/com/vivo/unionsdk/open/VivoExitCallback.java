package com.vivo.unionsdk.open;

// Stand-in for the vivo union SDK (no registry serves it).

public interface VivoExitCallback {
    void onExitConfirm();
    void onExitCancel();
}
