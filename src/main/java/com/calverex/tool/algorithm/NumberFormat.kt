/*
 * Formats a double with exactly two decimals, rounding half up: 0.126 gives "0.13", 5.0 gives
 * "5.00".
 */
package com.calverex.tool.algorithm

import java.math.RoundingMode
import java.text.DecimalFormat

class NumberFormat {
    fun getNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("######0.00")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }
}
