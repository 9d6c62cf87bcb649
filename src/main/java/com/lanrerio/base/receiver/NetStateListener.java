package com.lanrerio.base.receiver;

/**
 * Receives the network type and signal strength together on every change.
 */
public interface NetStateListener {

    /**
     * 网络监听接口
     */
    void onNetChanged(int networkType, int signalStrength);
}
