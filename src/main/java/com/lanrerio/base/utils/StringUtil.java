package com.lanrerio.base.utils;

import android.util.Patterns;

/**
 * String checks and the request timestamp.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Milliseconds since the epoch as text, the same form as the "timestamp" request header.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
