/*
 * A base view model that receives screen intents through handleIntent and sends one-off UI events,
 * a loading indicator or a message, through a SingleLiveData. request builds a RequestBuilder,
 * lets the caller configure it, and sends it in viewModelScope, so pending work is cancelled when
 * the view model is cleared. The event setters use setValue on the main thread and postValue
 * elsewhere.
 */
package com.veldato.iot.znsfjc.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.common.lib.base.vm.BaseViewModel
import com.common.lib.livedata.SingleLiveData
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.http.RequestBuilder
import kotlinx.coroutines.Job
import state.UiEvent

/**
 * 界面相关的一些操作放在VM里
 */
abstract class GYBaseViewModel<I> : BaseViewModel() {

    private val mutableEvent = SingleLiveData<UiEvent>()
    var event: LiveData<UiEvent> = mutableEvent

    /**
     * 请求数据
     *
     * @param init 配置请求结果
     * @return Job
     */
    fun <D> request(
        showLoading: Boolean = true,
        showError: Boolean = true,
        init: RequestBuilder<D>.() -> Unit
    ): Job {
        // init runs before send, so everything configured in it applies to this request.
        val rb = RequestBuilder<D>()
        rb.init()
        // Every request sent through here has the limit check turned on, and only the error toast
        // can be switched off, through showError.
        return rb.send(showErrorToast = showError, isNeedCheckLimit = true, scope = viewModelScope)
    }

    /**
     * 页面意图的统一入口，子类按需重写
     */
    open fun handleIntent(intent: I) {
    }

    fun showLoading(isShow: Boolean, message: String? = null) {
        val ui = UiEvent.Loading(isShow, message)
        if (DensityUtil.isMainThread()) {
            mutableEvent.value = ui
        } else {
            mutableEvent.postValue(ui)
        }
    }

    fun showMessage(message: String?) {
        // A null or empty message posts no event at all.
        if (!message.isNullOrEmpty()) {
            if (DensityUtil.isMainThread()) {
                mutableEvent.value = UiEvent.Message(message)
            } else {
                mutableEvent.postValue(UiEvent.Message(message))
            }
        }
    }
}
