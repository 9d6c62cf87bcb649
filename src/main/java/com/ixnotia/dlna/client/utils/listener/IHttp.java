/*
 * Callback with one no-argument method to signal success.
 */
package com.ixnotia.dlna.client.utils.listener;

public interface IHttp {
    void onSuccess();
}
