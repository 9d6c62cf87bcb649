/*
 * Reports whether the device has a connected network by asking the app's ConnectivityManager for
 * its active network.
 */
package com.lanrerio.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrerio.base.BaseApp;

public class NetworkUtil {

    /**
     * True when some network is connected, Wi-Fi or mobile.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // If there is no ConnectivityManager, or no active network, the result is null, so the
        // method returns false instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
