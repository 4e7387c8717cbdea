/*
 * Decodes numbers from a frame held as a String whose chars carry byte values. count1 joins a high
 * and a low char into an integer. count2 passes them with a scale to StringUtils.toDecimal. The
 * getRegister variants turn a register number into the char position of its two-char value.
 */
package com.calverex.tool

import java.math.RoundingMode
import java.text.DecimalFormat
import util.StringUtils

object Tools {
    fun count1(dataH: Int, dataL: Int): Int {
        // Big-endian join: high 0x01 and low 0x2C give 256 + 44 = 300.
        return dataH * 256 + dataL
    }

    fun count10(dataH: Int, dataL: Int, any: Int): Float {
        return StringUtils.toDecimal(dataH,dataL,any)
    }

    fun count1(frame: String, dataHPosition: Int, dataLPosition: Int): Int {
        return count1(frame[dataHPosition].code, frame[dataLPosition].code)
    }

    fun count1(frame: String, dataHPosition: Int): Int {
        return count1(frame, dataHPosition, dataHPosition + 1)
    }

    /**
     * 保留any，10 为 1 位， 100 为 2 位
     */
    fun count2(frame: String, dataHPosition: Int, dataLPosition: Int, any: Int): Float {
        return count10(frame[dataHPosition].code, frame[dataLPosition].code, any)
    }

    /**
     * 保留any 10 为 1 位， 100 为 2 位
     */
    fun count2(frame: String, dataHPosition: Int, any: Int): Float {
        return count2(frame, dataHPosition, dataHPosition + 1, any)
    }
    //取最大2位小数
    fun getNoMoreThanTwoDigits(number: Double):String{
        // Always prints exactly two fraction digits, rounding half up. For example, 1.5 becomes
        // "1.50" and 2.125 becomes "2.13". The decimal separator follows the default locale.
        val df = DecimalFormat("######0.00")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }

    fun getRegister(frame: String, register: Int): Int {
        // Register data starts at char 42 with two chars per register, so register 3 reads chars
        // 48 and 49.
        return count1(frame, register * 2 + 42)
    }

    fun getRegister2(frame: String, register: Int): Float {
        return count2(frame, register * 2 + 42, 10)
    }

    fun getRegister2(frame: String, register: Int, any: Int): Float {
        return count2(frame, register * 2 + 42, any)
    }

    fun getRegister_42(frame: String, register: Int): Int {
        return count1(frame, register * 2)
    }

    fun getRegister_60(frame: String, register: Int, any: Int): Float {
        // Register numbers count from 60 here, so register 60 reads chars 42 and 43.
        return count2(frame, (register - 60) * 2 + 42, any)
    }

    fun getRegister_60(frame: String, register: Int): Int {
        return count1(frame, (register - 60) * 2 + 42)
    }

}
