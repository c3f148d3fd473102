/*
 * Formats and parses dates, and steps back by days or hours. Every format and parse call builds
 * its own SimpleDateFormat, so no formatter instance is shared between threads.
 */
package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具。接口里的时间都是 "yyyy-MM-dd HH:mm:ss" 字符串，界面上的日期是 "yyyy-MM-dd"。
 */
object DateUtils {

    private fun format(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /** "yyyy-MM-dd" 转成日期 */
    fun parseDate(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text)!!

    /** 如 2024-05-01 */
    fun formatDate(date: Date): String = format("yyyy-MM-dd", date)

    /** 如 2024-05-01 13:20:00 */
    fun formatDateTime(date: Date): String = format("yyyy-MM-dd HH:mm:ss", date)

    /** 当天开始，如 2024-05-01 00:00:00 */
    fun startOfDay(date: Date): String = format("yyyy-MM-dd 00:00:00", date)

    /** 当天结束，如 2024-05-01 23:59:59 */
    fun endOfDay(date: Date): String = format("yyyy-MM-dd 23:59:59", date)

    /** from 往前 days 天的同一时刻；days 为负数时往后 */
    fun daysAgo(days: Int, from: Date = Date()): Date {
        val calendar = Calendar.getInstance()
        calendar.time = from
        // Adding to DAY_OF_MONTH rolls across month and year ends, so 3 days back from the 1st of
        // a month lands in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -days)
        return calendar.time
    }

    /** 当前时刻往前 hours 小时 */
    fun hoursAgo(hours: Int): Date = Date(System.currentTimeMillis() - hours * 3_600_000L)

    /** "HH:mm" 或 "HH:mm:ss" 转成当天的秒数，如 06:30 → 23400 */
    fun parseTime(time: String): Int {
        // Example: "07:05:10" gives 7*3600 + 5*60 + 10 = 25510. Text with a single part throws
        // IndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        val parts = time.trim().split(":").map { it.toInt() }
        return parts[0] * 3600 + parts[1] * 60 + parts.getOrElse(2) { 0 }
    }
}
