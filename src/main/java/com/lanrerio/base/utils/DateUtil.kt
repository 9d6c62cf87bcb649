package com.lanrerio.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * The current time as digits to the second, e.g. "20240131235959".
     */
    fun getDateTime(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
}
