package com.common.lib.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 应用基类：保存全局实例，初始化路由，并按已启动的 Activity 个数把前后台切换通知给 [AppLifecycleObserver]。
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ARouter.init(this)
        registerActivityLifecycleCallbacks(ForegroundCounter())
    }

    /**
     * 第一个 Activity 启动时进入前台，最后一个停止时进入后台。
     */
    private class ForegroundCounter : ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0 && activity is LifecycleOwner) {
                AppLifecycleObserver.onStart(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0 && activity is LifecycleOwner) {
                AppLifecycleObserver.onStop(activity)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * 在 onCreate 中赋值
         */
        lateinit var instance: BaseApp
            private set
    }
}
