/*
 * DownloadRunnable reports through progress, success and failed, and reads cls when it requests
 * each slice.
 */
package com.lanrerio.http.okhttp;

/**
 * <p>class_desc：断点下载回调</>
 */
public abstract class DownloadCallback extends ResultCallback {

    public DownloadCallback(Class<?> cls) {
        super(cls);
        this.cls=cls;
    }

    public abstract void start();

    public abstract void success(String savePath);

    public abstract void progress(int progress);

    public abstract void failed(String msg);
}
