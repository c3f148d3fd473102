/*
 * Wraps ARouter's inject so that an activity's @Autowired fields get their launch arguments.
 */
package injector

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

object ActivityInjector {

    /** 给 Activity 中 @Autowired 的字段注入启动参数（ARouter） */
    fun inject(activity: Activity) {
        ARouter.getInstance().inject(activity)
    }
}
