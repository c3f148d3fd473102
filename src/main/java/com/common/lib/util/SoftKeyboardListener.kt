package com.common.lib.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘显示/隐藏监听，注册到 rootView.viewTreeObserver。根视图底部被遮住超过四分之一时视为键盘弹出；
 * 状态变化时回调 (是否可见, 键盘高度 px)。
 */
class SoftKeyboardListener(
    private val rootView: View,
    private val listener: (visible: Boolean, height: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var visible = false

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        val keyboardHeight = screenHeight - rect.bottom
        val nowVisible = keyboardHeight > screenHeight / 4
        if (nowVisible != visible) {
            visible = nowVisible
            listener(nowVisible, if (nowVisible) keyboardHeight else 0)
        }
    }
}
