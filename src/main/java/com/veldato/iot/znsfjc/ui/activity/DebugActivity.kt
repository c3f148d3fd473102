/*
 * Lets a debug user choose one of four server environments and copy the stored push token to the
 * clipboard. Choosing an environment first saves it through AppConfig, then rebuilds
 * ServiceFactory from AppConfig.config.baseUrl(), then refreshes the labels. That order matters
 * because AppConfig.config reads the saved choice on every access, so the rebuild only sees the
 * new address after the save.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.net.interceptor.DeviceAuthInterceptor
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.databinding.ActivityDebugBinding
import config.AppConfig
import network.ServiceFactory
import util.ToastUtil
import util.VersionUtils

/**
 * 调试页：切换服务环境，复制推送设备 token
 */
class DebugActivity : GYBaseActivity<ActivityDebugBinding>() {

    override fun setupView() {
        mViewBinding.btnDev.setOnClickListener { switchEnvironment(AppConfig.Environment.DEV) }
        mViewBinding.btnTest1.setOnClickListener { switchEnvironment(AppConfig.Environment.TEST1) }
        mViewBinding.btnUat.setOnClickListener { switchEnvironment(AppConfig.Environment.UAT) }
        mViewBinding.btnPrd.setOnClickListener { switchEnvironment(AppConfig.Environment.PRD) }
        // 复制推送设备 token
        mViewBinding.btnCopyDeviceToken.setOnClickListener {
            // With no push token stored, an empty string is copied and the toast still shows.
            val token = UserSession.instance.pushToken.orEmpty()
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("device_token", token))
            ToastUtil.show("已复制")
        }
        showEnvironment()
    }

    /**
     * 保存所选环境，之后的请求使用该环境的服务地址
     */
    private fun switchEnvironment(environment: AppConfig.Environment) {
        AppConfig.switchEnvironment(environment)
        // Only services created from ServiceFactory after this call use the new address; services
        // created earlier stay bound to the previous Retrofit.
        ServiceFactory.init(AppConfig.config.baseUrl(), DeviceAuthInterceptor())
        showEnvironment()
    }

    /**
     * Runs at setup and after every switch, so the labels always show what AppConfig reads at that
     * moment.
     */
    private fun showEnvironment() {
        mViewBinding.tvDeviceToken.text = "设备token：${UserSession.instance.pushToken.orEmpty()}"
        mViewBinding.tvEnv.text = "当前环境：${AppConfig.getEnvironmentName()}"
        mViewBinding.tvHost.text = "服务地址：${AppConfig.config.baseUrl()}"
        mViewBinding.tvVersion.text = "版本：${VersionUtils.getVersionName(this).orEmpty()}"
    }

    override fun getToolbarTitle(): String {
        return "调试"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }
}
