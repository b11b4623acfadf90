package com.vivo.unionsdk.open;

// Stand-in for the vivo union SDK (no registry serves it).

public interface ChannelInfoCallback {
    void onReadResult(String readResult);
}
