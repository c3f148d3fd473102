package activity

import android.app.Activity

/**
 * 全局 Activity 栈：创建时入栈，销毁时出栈
 */
class ActivityStackManager private constructor() {

    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** 最后创建、尚未销毁的 Activity */
    fun getTopActivity(): Activity? = activities.lastOrNull()

    companion object {
        val instance: ActivityStackManager by lazy { ActivityStackManager() }
    }
}
