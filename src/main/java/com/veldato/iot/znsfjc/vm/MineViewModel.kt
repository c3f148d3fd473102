/*
 * Handles the Mine screen's version checks and user-detail loading, driven by VersionAction
 * intents through handleIntent. A click-triggered check is throttled to one per second using
 * lastClickTime. checkVersion then asks for the latest version based on the installed version name
 * and publishes results through LiveData. versionInfo gets each response, or null on error, while
 * updateInfo is set only for clicks when a newer version with a download URL exists. loadUserInfo
 * puts the fetched profile in both userInfo and UserSession.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.CommonApi
import app.api.UserApi
import network.ServiceFactory
import app.ui.state.VersionAction
import util.VersionUtils
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.veldato.iot.znsfjc.bean.VersionInfoBean

/**
 * 【我的】ViewModel
 */
class MineViewModel : GYBaseViewModel<VersionAction>() {
    val versionApi by lazy { ServiceFactory.create(CommonApi::class.java) } // 版本更新
    val userApi by lazy { ServiceFactory.create(UserApi::class.java) } // 用户

    private var lastClickTime:Long = 0 // 记录上一次点击时间

    // 用户信息
    val userInfo = MutableLiveData<UserInfoBean>()
    //  版本信息
    val versionInfo = MutableLiveData<VersionInfoBean>()
    // 更新版本
    val updateInfo = MutableLiveData<VersionInfoBean>()

    override fun handleIntent(intent: VersionAction) {
        when (intent) {
            // 获取用户详情
            VersionAction.LoadUserInfo -> {
                loadUserInfo()
            }
            // 在此处拦截用户点击
            is VersionAction.Click -> {
                // Only user clicks are throttled; non-click checks go straight through and leave
                // lastClickTime unchanged.
                if (intent.isClick) {
                    // 防重复点击，1000毫秒内只响应一次
                    val currentClick = System.currentTimeMillis()
                    // Example: a click at 5000 ms after one at 4500 ms gives 500 < 1000 and is
                    // dropped; lastClickTime stays 4500, so a click at 5600 passes.
                    if (currentClick - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = currentClick
                }

                checkVersion(intent.isClick)
            }
            else -> {}
        }
    }


    /**
     * 检查版本
     */
    fun checkVersion(isClick: Boolean) {
        val currentVersion = VersionUtils.getVersionName(JzcApp.instance)
        // Without an installed version name there is nothing to compare, so no request is sent.
        if (currentVersion.isNullOrEmpty()) return

        // 以当前版本号查询最新版本
        request<VersionInfoBean?> {
            api {
                val params = hashMapOf<String, Any?>().apply {
                    put("versionNumber", currentVersion)
                }
                val request = JsonBodyUtils.toRequestBody(params)
                versionApi.getLastVersion(request)
            }
            onComplete {
                versionInfo.value = it
                // 如果是点击查询的，则需要弹出提示框
                if (isClick) {
                    val lastVersion = it?.versionNumber
                    // 检测到已经是最新版本
                    if (lastVersion.isNullOrEmpty()) {
                        showMessage("当前已是最新版本")
                        return@onComplete
                    }
                    // 检测到需要更新版本
                    if (it?.versionNumber.isNullOrEmpty()) return@onComplete
                    // Only a version that hasNewVersion reports as newer than the installed one
                    // can reach updateInfo.
                    if (VersionUtils.hasNewVersion(currentVersion, it!!.versionNumber!!)) {
                        // 下载路径为空时不更新
                        val ossUrl = it.ossUrl
                        // A newer version with no ossUrl is skipped with no dialog and no message.
                        if (ossUrl.isNullOrEmpty()) return@onComplete
                        updateInfo.value = it
                    } else {
                        // 不是新版本时提示已经是最新版本
                        showMessage("当前已是最新版本")
                    }
                }
            }
            // Errors clear versionInfo but show nothing, even when the user clicked.
            onError { _, _, _ ->
                // 请求失败时，将值设为空，不弹框
                versionInfo.value = null
            }
        }
    }

    /**
     * 加载用户详情信息
     */
    fun loadUserInfo() {
        request {
            api { userApi.getPersonalDetail() }
            onComplete {
                // A null response is ignored, leaving userInfo and the saved session unchanged.
                it?.apply {
                    userInfo.value = it
                    UserSession.instance.saveUserInfo(it)
                }
            }
        }
    }
}
