package com.common.lib.util

import android.util.Log

/**
 * 调试日志
 */
object AppLogger {

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
