/*
 * Keeps ActivityStackManager in step with every activity from creation to destruction and logs
 * each lifecycle step under one tag. On creation it also checks whether JzcApp has finished
 * initAll. If it has not, any GYBaseActivity other than the splash and web view screens is
 * replaced by a new SplashActivity task, so the app's setup runs before such screens are used.
 */
package com.veldato.iot.znsfjc.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.common.lib.util.AppLogger
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.base.web.GYWebViewActivity
import com.veldato.iot.znsfjc.ui.activity.SplashActivity
import activity.ActivityStackManager

/**
 * Logs each lifecycle step and keeps ActivityStackManager in step with created and destroyed activities.
 */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLogger.log("ActivityLifecycle", "onActivityCreated:${activity.javaClass.name}")
        // The activity is added before the splash check, so one that is redirected and finished is
        // still removed in onActivityDestroyed.
        ActivityStackManager.instance.addActivity(activity)
        // 判断是不是需要进入闪屏页
        if (!JzcApp.instance.isInited() && activity !is SplashActivity && activity !is GYWebViewActivity && activity is GYBaseActivity<*>) {
            // FLAG_ACTIVITY_NEW_TASK together with finishAffinity starts the splash screen and
            // closes the current task's activities, for example when the process starts fresh and
            // inited is still false.
            val intent = Intent(activity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finishAffinity()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        AppLogger.log("ActivityLifecycle", "onActivityStarted:${activity.javaClass.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        AppLogger.log("ActivityLifecycle", "onActivityResumed:${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        AppLogger.log("ActivityLifecycle", "onActivityPaused:${activity.javaClass.name}")
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.log("ActivityLifecycle", "onActivityStopped:${activity.javaClass.name}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppLogger.log("ActivityLifecycle", "onActivitySaveInstanceState:${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Every activity added in onActivityCreated is removed here before logging, so the stack
        // drops finished screens.
        ActivityStackManager.instance.removeActivity(activity)
        AppLogger.log("ActivityLifecycle", "onActivityDestroyed:${activity.javaClass.name}")
    }
}
