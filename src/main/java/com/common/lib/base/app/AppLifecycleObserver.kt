/*
 * Tracks whether the app is in the foreground and notifies registered listeners on each change.
 * Attached as a lifecycle observer, onStart and onStop set isForeground and then call every
 * listener, in registration order, with true or false.
 */
package com.common.lib.base.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.lib.util.AppLogger
import listener.AppStateListener

/**
 * AppLifecycleObserver 类
 * 用于监测应用程序的前后台状态
 */
object AppLifecycleObserver : DefaultLifecycleObserver {
    private val listeners: ArrayList<AppStateListener> by lazy { ArrayList() }
    var isForeground: Boolean = false
        private set

    /**
     * 添加监听回调
     * @param listener
     */
    @Synchronized
    fun addListener(listener: AppStateListener) {
        // Duplicates are not filtered, so a listener added twice is notified twice per change.
        listeners.add(listener)
    }

    /**
     * 应用程序切换到前台
     * @param owner
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AppLogger.log("AppLifecycle", "onStart")
        // The flag is set before listeners run, so a listener that reads isForeground sees the new
        // state.
        isForeground = true
        for (listener in listeners) {
            listener.onStateChanged(true)
        }
    }

    /**
     * 应用程序切换到后台
     * @param owner
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AppLogger.log("AppLifecycle", "onStop")
        isForeground = false
        for (listener in listeners) {
            listener.onStateChanged(false)
        }
    }
}
