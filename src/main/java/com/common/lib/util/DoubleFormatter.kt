package com.common.lib.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 数值显示：最多两位小数（四舍五入），去掉末尾的 0，例如 12.0 → "12"，3.456 → "3.46"；null → "--"
 */
object DoubleFormatter {

    private val formatter = ThreadLocal.withInitial {
        DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }

    fun format(value: Number?): String {
        if (value == null) return "--"
        return formatter.get()!!.format(value.toDouble())
    }
}

fun Number.format(): String = DoubleFormatter.format(this)

fun Number.formatDecimal(): String = DoubleFormatter.format(this)
