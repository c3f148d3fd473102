/*
 * Gives the main screen two things: an upgrade notice and the current green house's unread message
 * count. The upgrade notice is posted to versionInfo only when the server reports a newer version
 * that has a download address. The unread count goes to unreadCount. handleIntent ties both to the
 * page: Init runs both, Restart reloads only the count, and Pause cancels a count request still in
 * flight. setGreenHouse must be called before Init or Restart for the count to cover that green
 * house; with none set, the count is 0.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.CommonApi
import app.api.MessageApi
import app.ui.state.PageState
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.veldato.iot.znsfjc.bean.VersionInfoBean
import kotlinx.coroutines.Job
import network.ServiceFactory
import util.VersionUtils

/**
 * 主页ViewModel：未读消息数与静默版本检测
 */
class MainViewModel : GYBaseViewModel<PageState>() {

    /**
     * Created on first use, so these services come from whatever ServiceFactory held at that
     * moment, and a later ServiceFactory.init does not reach them.
     */
    private val messageApi by lazy { ServiceFactory.create(MessageApi::class.java) }
    private val commonApi by lazy { ServiceFactory.create(CommonApi::class.java) }

    private var greenHouse: GreenHouseBean? = null

    /**
     * 未读数请求，暂停时取消
     */
    private var unreadJob: Job? = null

    // 有新版本时的版本信息
    val versionInfo = MutableLiveData<VersionInfoBean>()

    // 当前温室的未读消息数
    val unreadCount = MutableLiveData<Int?>()

    fun setGreenHouse(greenHouse: GreenHouseBean?) {
        this.greenHouse = greenHouse
    }

    override fun handleIntent(intent: PageState) {
        when (intent) {
            PageState.Init -> {
                checkVersion()
                loadUnreadCount()
            }
            PageState.Restart -> loadUnreadCount()
            PageState.Pause -> unreadJob?.cancel()
            else -> {}
        }
    }

    /**
     * 静默检测新版本，只有新版本才通知界面
     */
    private fun checkVersion() {
        val currentVersion = VersionUtils.getVersionName(JzcApp.instance)
        // With no version name available, no request is made.
        if (currentVersion.isNullOrEmpty()) return
        request(showLoading = false, showError = false) {
            api {
                commonApi.getLastVersion(JsonBodyUtils.toRequestBody(hashMapOf<String, Any?>("versionNumber" to currentVersion)))
            }
            onSuccess {
                val lastVersion = it?.versionNumber
                // Example: current 1.2.9 against server 1.2.10 posts the info; server 1.2 against
                // current 1.2.0 does not, and neither does a newer version with an empty ossUrl.
                if (!lastVersion.isNullOrEmpty() && VersionUtils.hasNewVersion(currentVersion, lastVersion) && !it.ossUrl.isNullOrEmpty()) {
                    versionInfo.value = it
                }
            }
        }
    }

    /**
     * 加载当前温室的未读消息数，未选温室时为0
     */
    private fun loadUnreadCount() {
        // Cancels any earlier request first, so a Restart during a pending request leaves only the
        // newest one held in unreadJob.
        unreadJob?.cancel()
        val greenHouseId = greenHouse?.greenHouseId
        if (greenHouseId == null) {
            unreadCount.value = 0
            return
        }
        unreadJob = request(showLoading = false, showError = false) {
            api { messageApi.getUnreadCount(greenHouseId) }
            // A null count from the server is shown as 0.
            onSuccess { unreadCount.value = it ?: 0 }
        }
    }
}
