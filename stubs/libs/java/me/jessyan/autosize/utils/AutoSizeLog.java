// Stand-in for AndroidAutoSize's AutoSizeLog: debug log lines under the tag "AndroidAutoSize".
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";

    private AutoSizeLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
