package com.lanrerio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The current year and month, e.g. "2024-01".
     */
    public static String getYearMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
    }
}
