/*
 * Runs a suspend API call inside a caller-supplied scope on the main dispatcher and turns its
 * outcome into callbacks. handleRequest sends thrown exceptions to buildExceptionResult and
 * replies with a code other than 200 to buildErrorResult. Both builders show an optional toast and
 * return a (code, toast, log text) triple for the error callback. Unauthorized codes also call
 * logoutToLogin, which clears the UserSession and GreenHouseManager singletons. Denied codes can
 * then reset the greenhouse or monitor point selection.
 */
package com.veldato.iot.znsfjc.base.http

import activity.ActivityStackManager
import app.api.UserApi
import com.alibaba.android.arouter.launcher.ARouter
import com.common.lib.base.app.BaseApp
import com.common.lib.util.NetworkUtil
import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.manager.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import network.ServiceFactory
import java.util.concurrent.CancellationException
import util.ToastUtil

class RequestHandler {

    companion object {

        /**
         * 构建一个错误结果三元组（状态码, toast 内容, 日志说明）
         *
         * @param response ResponseBean 对象，包含接口返回的状态码和提示信息
         * @return Triple<Int, String, String>：
         *         - Int：状态码
         *         - String：toast 内容，用于简短提示用户
         *         - String：日志说明，用于输出到日志
         */
        fun <D> buildErrorResult(response: ResponseBean<D>, showErrorToast: Boolean = true): Triple<Int, String, String> {
            // 获取接口返回的提示信息
            val toast = response.toast.orEmpty()

            // toast is already non-null after orEmpty, so an empty server message shows no toast
            // but still goes into the triple as an empty string.
            if (showErrorToast && !toast.isNullOrEmpty()) {
                ToastUtil.show(toast)
            }

            // For codes 401, 520 and 522 the session is cleared and the login screen opened before
            // the triple is returned, so the caller's error callback runs after logout.
            return if (isUnauthorized(response.code)) {
                logoutToLogin()
                Triple(response.code, toast, "登录信息已失效，请重新登录~")
            } else {
                Triple(response.code, toast, "页面加载失败，请重试~")
            }
        }

        /**
         * 构建异常结果
         *
         * @param e Exception 异常
         * @return Triple<Int, String, String>，请求被取消时为 null：
         *         - Int：状态码，网络或服务器异常默认传 -1
         *         - String：toast 内容，用于简短提示用户
         *         - String：日志说明，用于输出到日志
         */
        fun buildExceptionResult(e: Exception, showErrorToast: Boolean = true): Triple<Int, String, String>? {

            // 使用者主动取消请求时，框架内部触发的异常，无需报错
            if (e is CancellationException) {
                // Returning null makes handleRequest skip the error callback for cancelled
                // requests.
                return null
            }

            // 判断网络是否可用，给出对应提示
            val context = BaseApp.instance
            // Both branches report code -1; only the current network state decides which message
            // is shown and returned.
            return if (!NetworkUtil.isNetworkAvailable(context)) {
                if (showErrorToast) {
                    ToastUtil.show("网络不给力请重试哦~")
                }
                Triple(-1, "网络不给力请重试哦~", "网络不给力请重试哦~")
            } else {
                if (showErrorToast) {
                    ToastUtil.show("服务器开小差了，请稍后再试~")
                }
                Triple(-1, "服务器开小差了，请稍后再试~", "服务器开小差了，请稍后再试~")
            }
        }


        /**
         * 协程请求封装
         *
         * @param coroutineScope 协程作用域
         * @param request 网络请求（suspend 函数，返回 ResponseBean<D>）
         * @param success 成功回调函数（可能为 null）
         * @param error 失败回调函数（可能为 null）
         * @param complete 完成回调函数（可能为 null）
         *
         * @return Job 协程任务对象，可用于取消或检查执行状态
         */
        fun <D> handleRequest(
            coroutineScope: CoroutineScope,
            request: suspend () -> ResponseBean<D>,
            success: ((D?) -> Unit)? = null,
            error: ((Int, String, String) -> Unit)? = null,
            complete: (() -> Unit)? = null,
            showErrorToast: Boolean = true,
            isNeedCheckLimit: Boolean = true
        ): Job {
            // 在主线程启动协程执行请求
            return coroutineScope.launch(Dispatchers.Main.immediate) {
                val response = try {
                    // 发起请求并获取返回结果
                    request()
                } catch (e: Exception) {
                    e.printStackTrace()
                    buildExceptionResult(e, showErrorToast)?.let {
                        error?.invoke(it.first, it.second, it.third)
                    }
                    // Leaving the coroutine here means the code below only runs when request()
                    // returned normally.
                    return@launch
                } finally {
                    // Order differs by path. After an exception, error runs before complete. After
                    // a normal reply, complete runs before success or error.
                    complete?.invoke()
                }
                response.apply {
                    // Only code 200 counts as success, and data may still be null.
                    if (code == 200) {
                        success?.invoke(data)
                    } else {
                        val errorResult = buildErrorResult(this, showErrorToast)
                        error?.invoke(errorResult.first, errorResult.second, errorResult.third)
                        // This runs after the error callback. For example, code 531 clears the
                        // selected greenhouse and 19020 clears the monitor point. Any other
                        // non-200 code changes nothing.
                        if(isNeedCheckLimit) {
                            if (isGreenHouseDenied(code)) {
                                GreenHouseManager.getInstance().changeGreenHouse(null)
                            } else if (isMonitorPointDenied(code)) {
                                GreenHouseManager.getInstance().changeMonitorPoint(null)
                            }
                        }
                    }
                }
            }
        }

        /**
         * 19019 is treated the same as the 53x codes. The greenhouse check runs before the monitor
         * point check.
         */
        private fun isGreenHouseDenied(code: Int) : Boolean {
            return when (code) {
                530,
                531,
                532,
                19019 -> true
                else -> false
            }
        }

        private fun isMonitorPointDenied(code: Int): Boolean {
            return when (code) {
                19020 -> true
                else -> false
            }
        }

        /**
         * Public so other callers can test a code, and it decides the logout branch in
         * buildErrorResult.
         */
        fun isUnauthorized(code: Int): Boolean {
            return when (code) {
                401,
                520,
                522 -> true

                else -> false
            }
        }

        fun logoutToLogin() {
            // Read before clear(), which would otherwise drop the user info needed for the server
            // logout below.
            val userName = UserSession.instance.userInfo?.userName
            // 清除缓存的用户信息及绑定的设备信息
            UserSession.instance.clear()
            GreenHouseManager.getInstance().clear()
            // 页面跳转
            // 使用全局Activity栈实现页面追踪
            val topActivity = ActivityStackManager.instance.getTopActivity()
            // The login route is opened before finishAffinity so that a screen is already starting
            // when the old task's activities close.
            ARouter.getInstance().build("/app/login").navigation()
            topActivity?.finishAffinity()
            if (userName != null) {
                // MainScope is separate from the request's scope, so cancelling the original Job
                // does not stop the server logout. Failures there are only printed.
                MainScope().launch {
                    try {
                        ServiceFactory.create(UserApi::class.java).logout(userName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
