/*
 * Pairs a decoded header with its payload; MineDecoder passes a byte array as the payload, which
 * callers cast from Object.
 */
package com.lanrerio.netty.bean;

public class MineMessage {
    private final MineHeader mHeader;
    private final Object mPayload;

    public MineMessage(MineHeader header, Object payload) {
        mHeader = header;
        mPayload = payload;
    }

    public MineHeader getHeader() {
        return mHeader;
    }

    public Object getPayload() {
        return mPayload;
    }
}
