/*
 * Static logging helpers that all write under the one TAG and only when the compile-time constant
 * IS_DEBUG is true, so with it false every call returns without logging.
 */
package com.lanrerio.base.utils;

import android.util.Log;

public class LogUtil {
    private static final boolean IS_DEBUG = false;

    private final static String TAG = "lanrerio ";

    public static void i(String classTag, Object obj) {
        if (IS_DEBUG) {
            String info = "[CLASS_TAG] ---> " + classTag + " <--- [CLASS_TAG]  " + obj;

            Log.i(TAG, info);
        }
    }

    public static void debug(Object obj) {
        if (IS_DEBUG) {
            // Concatenating with "" turns a null obj into the text "null" before it reaches Log.i.
            Log.i(TAG,""+ obj);
        }
    }

    public static void d(String classTag, Object obj) {
        if (IS_DEBUG)
            Log.d(TAG,"[CLASS_TAG] ---> $classTag <--- [CLASS_TAG]  $obj");
    }

    public static void w(String classTag,Object obj) {
        if (IS_DEBUG)
            Log.w(TAG,"[CLASS_TAG] ---> $classTag <--- [CLASS_TAG]  $obj");
    }
    public static void e(String classTag,Object obj) {
        if (IS_DEBUG)
            Log.e(TAG,"[CLASS_TAG] ---> $classTag <--- [CLASS_TAG]  $obj");
    }
}
