/*
 * Registers the device for push messages and stores the returned token in the user session.
 */
package com.veldato.iot.znsfjc.push

import android.content.Context
import android.util.Log
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.veldato.iot.znsfjc.base.manager.UserSession

/**
 * 消息推送管理：注册友盟推送，拿到的 deviceToken 存进会话，登录时上报给后台
 */
class PushManager private constructor() {

    /**
     * The token is stored only from onSuccess; a failure only logs, leaving pushToken unchanged.
     */
    fun init(context: Context) {
        PushAgent.getInstance(context).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                UserSession.instance.pushToken = deviceToken
            }

            override fun onFailure(errCode: String, errDesc: String) {
                Log.w("PushManager", "register failed: $errCode $errDesc")
            }
        })
    }

    companion object {
        /**
         * The default lazy is synchronized, giving one shared instance.
         */
        val instance: PushManager by lazy { PushManager() }
    }
}
