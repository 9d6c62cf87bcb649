/*
 * Formats counts with Chinese units and rounds floats to two decimals.
 */
package com.lanrerio.base.utils

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.pow

object NumUtil {
    @JvmStatic
    fun numberFilter(number: Int): String {
        // 12345 gives 1.2万, 1234567 gives 123万 because integer division drops the remainder,
        // 123456789 gives 1.2亿; smaller and negative values print as is.
        return when (number) {
            in 10000..999999 -> DecimalFormat("##.#").format(number.toFloat() / 1_0000) + "万"
            in 1000000..99999999 -> (number / 1_0000).toString() + "万"
            else -> if (number > 99999999) DecimalFormat("##.#").format(number.toFloat() / 1_0000_0000) + "亿" else {
                "$number"
            }
        }
    }

    fun formatDecimal(number: Float): Double {
        // Locale.ROOT keeps a dot separator so toFloat can parse the text back.
        return round(String.format(Locale.ROOT, "%.2f", number).toFloat(), 2)
    }

    fun format2String(number: Float): String {
        return String.format("%.2f", number)
    }

    fun round(number: Float, precision: Int): Double {
        val precisionFactor = 10.0.pow(precision)
        return Math.round(number * precisionFactor) / precisionFactor
    }
}
