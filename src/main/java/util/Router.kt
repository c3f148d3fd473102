/*
 * Opens a screen by its ARouter path, so the navigation passes through the registered login
 * interceptor.
 */
package util

import com.alibaba.android.arouter.launcher.ARouter

object Router {

    /** 按路由路径打开页面，如推送带来的 "/app/profile" */
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
