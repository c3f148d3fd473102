/*
 * Loads and deletes one message, identified by the id given through setMessageId. That id must be
 * set before InitIntent or Refresh, since messageId starts at 0. InitIntent shows the loading
 * layout and Refresh the pull-down spinner. Either way the same load ends in SuccessState with
 * messageDetail set, or in FailureState carrying the error text. The getters expose both live data
 * fields read-only.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.MessageApi
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.bean.MessageDetailBean
import intent.DeviceIntent
import network.ServiceFactory
import state.LoadState

/**
 * 消息详情ViewModel
 */
class MessageDetailViewModel : GYBaseCommViewModel<DeviceIntent>() {

    private var messageId: Long = 0
    private val messageDetail = MutableLiveData<MessageDetailBean?>()
    private val deleteSuccess = MutableLiveData<Boolean>()

    private val service by lazy { ServiceFactory.create(MessageApi::class.java) }

    fun setMessageId(id: Long) {
        messageId = id
    }

    fun getMessageDetail(): LiveData<MessageDetailBean?> = messageDetail

    fun getDeleteSuccess(): LiveData<Boolean> = deleteSuccess

    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                postState(LoadState.LoadingState())
                loadMessageDetail()
            }

            DeviceIntent.Refresh -> {
                postState(LoadState.RefreshingState(true))
                loadMessageDetail()
            }
        }
    }

    /**
     * 加载消息详情
     */
    private fun loadMessageDetail() {
        request(showError = false) {
            api { service.getMessageDetail(messageId) }
            onSuccess {
                postState(LoadState.SuccessState)
                messageDetail.value = it
            }
            // showError is off for this request, so a failed load is reported only through
            // FailureState.
            onError { _, _, error ->
                postState(LoadState.FailureState(error))
            }
        }
    }

    /**
     * 删除当前消息
     */
    fun deleteMessage() {
        request {
            api { service.deleteMessage(messageId) }
            // deleteSuccess is only ever set to true; a failed delete does not change it.
            onSuccess { deleteSuccess.value = true }
        }
    }
}
