package com.lanrerio.http.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * Callback of one HttpManager request. cls keys the request for cancelReq, and mType is the type
 * argument the subclass gives, e.g. SingleResp<EnvDevice>, into which the reply body is parsed. A
 * raw subclass such as DownloadCallback leaves mType as Object.
 */
public abstract class ResultCallback<T> {
    public Class<?> cls;
    public Type mType = Object.class;

    public ResultCallback(Class<?> cls) {
        this.cls = cls;
        for (Class<?> c = getClass(); c != ResultCallback.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResultCallback.class) {
                mType = ((ParameterizedType) t).getActualTypeArguments()[0];
                break;
            }
        }
    }

    /**
     * Runs on the caller's thread just before the request is sent.
     */
    public void onBefore(Request request) {
    }

    /**
     * Runs after onResponse or onError.
     */
    public void onAfter() {
    }

    public abstract void onError(Exception e);

    public abstract void onResponse(T response);
}
