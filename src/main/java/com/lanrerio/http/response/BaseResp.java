package com.lanrerio.http.response;

/**
 * Envelope of every API reply, {"code":int,"msg":string,"data":...}. Code 0 means success and
 * code 401 an expired token.
 */
public class BaseResp {
    public int code;
    public String msg;

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isExpired() {
        return code == 401;
    }

    public String getMsg() {
        return msg;
    }
}
