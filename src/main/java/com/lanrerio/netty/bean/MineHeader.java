/*
 * Fixed-size packet header made of three ints: sequence number, command and payload length.
 * MineDecoder reads them from the wire in the order seq, cmd, len and builds a header from them.
 */
package com.lanrerio.netty.bean;

public class MineHeader {
    /**
     * 32 * 3 / 8 = 12 bytes, the bytes the decoder must have buffered before it reads a header.
     */
    public final static int PACKET_HEADER_LEN = Integer.SIZE * 3 / Byte.SIZE;

    //seq+cmd+len
    private int mSeq;
    private int mCmd;
    private int mLen;

    public MineHeader(int seq, int cmd, int len) {
        this.mCmd = cmd;
        this.mLen = len;
        this.mSeq = seq;
    }

    /**
     * Copies the three fields into a separate header, so later setters on one do not touch the
     * other.
     */
    public MineHeader(MineHeader header) {
        mCmd = header.mCmd;
        mLen = header.mLen;
        mSeq = header.mSeq;
    }

    /**
     * Every field starts at 0; cmd and len take Java's int default.
     */
    public MineHeader() {
        mSeq = 0;
    }

    /**
     * Overwrites this header in place with another header's values.
     */
    public void setHeader(MineHeader header) {
        mCmd = header.mCmd;
        mLen = header.mLen;
        mSeq = header.mSeq;
    }

    public void setCmd(int cmd) {
        mCmd = cmd;
    }

    public void setLen(int len) {
        mLen = len;
    }

    public void setSeq(int seq) {
        mSeq = seq;
    }

    public int getCmd() {
        return mCmd;
    }

    public int getLen() {
        return mLen;
    }

    public int getSeq() {
        return mSeq;
    }

    public void clear() {
        mCmd = 0;
        mLen = 0;
        mSeq = 0;
    }

    @Override
    public String toString() {
        return "MineHeader{" +
                "mCmd=" + mCmd +
                ", mLen=" + mLen +
                ", mSeq=" + mSeq +
                '}';
    }
}
