/*
 * Handles phone login with an SMS code. sendVerifyCode asks the server for a code and reports the
 * outcome through codeSent. login sends the phone and code; only when the returned user has a
 * non-empty token does it set loginSuccess, store the user in UserSession, register the push token
 * and record the analytics sign-in. updateDeviceToken sends the stored push token, app version and
 * user name, and does nothing when no push token is stored.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.common.lib.util.JsonBodyUtils
import com.umeng.analytics.MobclickAgent
import network.ServiceFactory
import intent.DeviceIntent
import util.VersionUtils

/**
 * @des 登录管理
 */
class LoginViewModel : GYBaseViewModel<DeviceIntent>() {

    val api: UserApi by lazy { ServiceFactory.create(UserApi::class.java) }

    val codeSent = MutableLiveData<Boolean>()
    /**
     * Only ever set to true; a null body or a response without a token leaves it unchanged.
     */
    val loginSuccess = MutableLiveData<Boolean>()


    /**
     * 登录
     */
    fun login(phone: String, verifyCode: String) {
        showLoading(true, "登录中...")
        request {
            api = {
                val params = HashMap<String, Any>()
                params["phone"] = phone
                params["code"] = verifyCode
                this@LoginViewModel.api.login(JsonBodyUtils.toRequestBody(params))
            }
            onComplete {
                it?.let {
                    // A null or empty token is treated as a failed login even though the request
                    // itself succeeded.
                    if (!it.token.isNullOrEmpty()) {
                        loginSuccess.value = true
                        UserSession.instance.saveUserInfo(it)
                        updateDeviceToken(it)
                        // The analytics sign-in is recorded only for a login with a token.
                        MobclickAgent.onProfileSignIn(it.userName)
                    }
                }
            }
            onSuccess {
                showLoading(false)
            }
            // A refused code also closes the loading dialog, so the code can be typed again.
            onError { _, _, _ -> showLoading(false) }
        }
    }

    /**
     * 更新消息推送deviceToken给后台
     */
    fun updateDeviceToken(bean: UserInfoBean) {
        // The push token comes from the session, not from the login response; if none has been
        // stored yet, registration is skipped.
        val deviceToken = UserSession.instance.pushToken
        if (deviceToken.isNullOrEmpty()) {
            return
        }
        // Runs without a loading dialog and sets no result or error handlers here, so a failure
        // does not affect the login flow.
        request(showLoading = false) {
            api = {
                val params = hashMapOf<String, Any?>()
                params["deviceToken"] = deviceToken
                params["versionNumber"] = VersionUtils.getVersionName(JzcApp.instance)
                params["userName"] = bean.userName
                this@LoginViewModel.api.setUmengToken(JsonBodyUtils.toRequestBody(params))
            }
        }
    }

    /**
     * 获取验证码
     */
    fun sendVerifyCode(phone: String) {
        request {
            api = { this@LoginViewModel.api.getSmsVerificationCode(phone) }
            // codeSent is true once the request completes and false on error.
            onComplete { codeSent.value = true }
            onError { _, _, _ -> codeSent.value = false }
        }
    }
}
