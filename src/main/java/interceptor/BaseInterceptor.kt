/*
 * Checks every ARouter navigation. The navigation goes on when its path is in LOGIN_FREE_PATHS or
 * a user is logged in; otherwise it is stopped and the login page opens instead.
 */
package interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.veldato.iot.znsfjc.base.manager.UserSession

/**
 * 登录拦截：未登录时打开登录页以外需要登录的页面，改为打开登录页
 */
@Interceptor(priority = 1, name = "login")
class BaseInterceptor : IInterceptor {

    override fun init(context: Context) {}

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.path in LOGIN_FREE_PATHS || UserSession.instance.isLoggedIn()) {
            callback.onContinue(postcard)
        } else {
            // The stopped navigation is replaced by a route to the login page. Because the login
            // path is in LOGIN_FREE_PATHS, that new route passes this check instead of looping.
            callback.onInterrupt(null)
            ARouter.getInstance().build(LOGIN_PATH).navigation()
        }
    }

    companion object {
        private const val LOGIN_PATH = "/app/login"

        /** 不用登录即可打开：登录页、协议网页 */
        private val LOGIN_FREE_PATHS = setOf(LOGIN_PATH, "/common/web")
    }
}
