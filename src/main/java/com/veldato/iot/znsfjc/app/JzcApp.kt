/*
 * Runs a light setup in onCreate and leaves the heavier SDK setup to initAll. onCreate sets the
 * singleton, registers the lifecycle callbacks, and starts prefs storage, the network service
 * factory, the saved user session and analytics pre-init, then watches foreground changes. initAll
 * runs once, guarded by the inited flag, and sets up crash reporting, analytics, the X5 web view,
 * push, maps privacy and the load-more view. Until initAll has run, AppActivityLifecycleCallbacks
 * sends base activities to the splash screen. On each return to the foreground, the badge is
 * cleared and a report is sent if the user is logged in.
 */
package com.veldato.iot.znsfjc.app

import com.amap.api.maps.MapsInitializer
import com.common.lib.base.app.AppLifecycleObserver
import com.common.lib.base.app.BaseApp
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.push.PushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.export.external.TbsCoreSettings
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import app.api.CommonApi
import config.AppConfig
import app.net.interceptor.DeviceAuthInterceptor
import listener.AppStateListener
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import network.ServiceFactory
import storage.SharedPrefsStore
import umeng.UmengManager
import app.ui.loadmore.CustomLoadMoreView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class JzcApp : BaseApp() {

    companion object {

        /**
         * Set first in onCreate; because it is lateinit, reading it before then throws.
         */
        lateinit var instance: JzcApp
    }

    /**
     * Only initAll sets this to true, and nothing resets it, so later initAll calls do nothing.
     */
    private var inited = false

    /**
     * 判断是否已经完成初始化
     */
    fun isInited(): Boolean {
        return inited
    }

    // 注册应用前后台切换观察者
    private fun registerForegroundObserver() {
        AppLifecycleObserver.addListener(object : AppStateListener {
            override fun onStateChanged(isForeground: Boolean) {
                if (isForeground) {
                    PushAgent.getInstance(this@JzcApp).setBadgeNum(0) // 角标清理为0
                    uploadAppForeground() // 前台服务上报
                }
            }
        })
    }


    private fun initUmeng() {
        UmengManager.init(this)
    }

    private fun initCrashReport() {
        CrashReport.initCrashReport(this, AppConfig.config.buglyAppId(), false)
    }

    private fun initLoadMoreView() {
        LoadMoreModuleConfig.defLoadMoreView = CustomLoadMoreView()
    }

    private fun initServiceFactory() {
        // Called from both onCreate and initAll, so ServiceFactory.init runs a second time once
        // initAll is reached.
        ServiceFactory.init(AppConfig.config.baseUrl(), DeviceAuthInterceptor())
    }

    private fun initPush() {
        // 初始消息推送SDK
        PushManager.instance
            .init(this)
    }

    private fun initX5WebView() {
        var map: HashMap<String, Any?> = HashMap<String, Any?>()
        map.let {
            it[TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER] = true
            it[TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE] = true
        }
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(true)  //设置是否开启无wifi条件下自动下载
        QbSdk.initX5Environment(this, X5InitCallback()) //初始化X5
    }

    fun initAll() {
        if (!inited) {
            // The flag is set before the steps run, so a failure partway through still counts as
            // initialized and is not retried.
            inited = true
            initServiceFactory()
            initCrashReport()
            initUmeng()
            initX5WebView()
            initPush()
            MapsInitializer.setApiKey(AppConfig.config.amapApiKey()) // 高德地图
            MapsInitializer.updatePrivacyShow(this,true,true)
            MapsInitializer.updatePrivacyAgree(this, true)
            initLoadMoreView()
        }
    }

    /**
     * 初始化数据采集
     */
    private fun initAnalytics() {
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(this, AppConfig.config.umengAppKey(), "iot.znsfjc")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun uploadAppForeground() {
        if (UserSession.instance.isLoggedIn()) {
            // Each foreground change launches a new main-scope coroutine; any request exception is
            // caught and printed, so a failed report does not crash the app.
            MainScope().launch {
                try {
                    val commonApi = ServiceFactory.create(CommonApi::class.java)
                    commonApi.submitAppHandle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
        // 存储系统初始化
        SharedPrefsStore.init(this)
        // 服务地址初始化
        initServiceFactory()
        UserSession.instance.loadUserInfo()
        // 初始化友盟数据采集
        initAnalytics()
        // 注册应用前后台切换观察者
        registerForegroundObserver()
    }

    class X5InitCallback : QbSdk.PreInitCallback {
        override fun onCoreInitFinished() {}
        override fun onViewInitFinished(success: Boolean) {}
    }
}
