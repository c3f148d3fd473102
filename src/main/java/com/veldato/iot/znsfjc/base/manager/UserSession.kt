/*
 * Keeps the login session in one shared instance, reached through the companion. It holds the
 * current user record, a push token and a device identifier, and mirrors the user record and
 * device id into SharedPrefsStore. Call loadUserInfo first to restore the saved user. token and
 * isLoggedIn both read the in-memory record, so they stay empty until a load or save has run.
 */
package com.veldato.iot.znsfjc.base.manager

import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.google.gson.Gson
import storage.SharedPrefsStore

/**
 * 会话管理器
 *
 */
class UserSession {

    val token: String?
        get() = userInfo?.token

    /**
     * 登录会话
     */
    var userInfo: UserInfoBean? = null
        private set

    /**
     * 推送 token
     */
    var pushToken: String? = null

    /**
     * 当前设备唯一标识
     */
    private var deviceId: String? = null

    fun getDeviceId(): String? {
        if (deviceId.isNullOrEmpty()) {
            deviceId = SharedPrefsStore.getString("device_id")
            if (deviceId.isNullOrEmpty()) {
                // The id is the millisecond clock followed by a number from -1 to 998. For
                // example, Math.random() of 0.5 gives 499 appended to the millisecond count.
                deviceId = System.currentTimeMillis().toString() + (1000 * Math.random() - 1).toInt().toString()
                SharedPrefsStore.put("device_id", deviceId)
            }
        }
        return deviceId
    }

    /**
     * 判断当前用户是否已登录
     * 根据 token 是否为空判断
     *
     * @return 如果 token 不为空则返回 true，否则返回 false
     */
    fun isLoggedIn(): Boolean {
        return !token.isNullOrEmpty()
    }


    /**
     * 保存会话
     *
     * @param userInfoBean 会话数据
     */
    fun saveUserInfo(userInfoBean: UserInfoBean) {
        if (userInfoBean.token.isNullOrEmpty()) {
            // If the new record has no token, it keeps the current one, so a record refreshed
            // without a token does not log the user out.
            userInfoBean.token = token
        }
        userInfo = userInfoBean
        SharedPrefsStore.put("userInfo", userInfoBean)
    }

    /**
     * 清除会话
     */
    fun clear() {
        // 清空会话
        userInfo = null
        SharedPrefsStore.remove("userInfo")
        // Clearing also drops the stored device id, so the next getDeviceId call creates a new
        // one.
        deviceId = null
        SharedPrefsStore.remove("device_id")
    }

    /**
     * 加载上次用户信息
     */
    fun loadUserInfo() {
        val gson = Gson()
        val json = SharedPrefsStore.getString("userInfo")
        // With nothing stored, userInfo becomes null.
        userInfo = if (json == null) null else gson.fromJson(json, UserInfoBean::class.java)
    }

    /**
     * 单例工具类
     *
     */
    private object SessionHolder {
        val instance = UserSession()
    }

    companion object {
        val instance: UserSession get() = SessionHolder.instance
    }
}
