package com.vivo.unionsdk.open;

// Stand-in for the vivo union SDK (no registry serves it).

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
