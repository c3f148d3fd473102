package com.common.lib.util

import android.os.SystemClock
import android.view.View

/**
 * 防连点：距上次生效的点击不足 interval 毫秒的点击被忽略
 */
class ThrottleClickListener(
    private val interval: Long = 500L,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(v)
        }
    }
}

fun View.click(interval: Long = 500L, action: (View) -> Unit) =
    setOnClickListener(ThrottleClickListener(interval, action))
