package com.lanrerio.base.receiver;

/**
 * Receives the network type and state together on every change.
 */
public interface NetStateListener {

    /**
     * 网络监听接口
     */
    void onNetChanged(int netWorkType, int netWorkState);
}
