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
        // The job runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        // showLoading shows the loading indicator until the request ends, however it ends.
        if (showLoading) this.showLoading(true)
        val job = rb.send(showError, true, viewModelScope)
        if (showLoading) job.invokeOnCompletion { this.showLoading(false) }
        return job
    }

    fun showLoading(isShow: Boolean, message: String? = null) {
        val ui = UiEvent.Loading(isShow, message)
        // The main thread sets the event directly; other threads must post it.
        if (DensityUtil.isMainThread()) {
            mutableEvent.value = ui
        } else {
            mutableEvent.postValue(ui)
        }
    }

    fun showMessage(message: String?) {
        // Null or empty messages post no event.
        if (!message.isNullOrEmpty()) {
            if (DensityUtil.isMainThread()) {
                mutableEvent.value = UiEvent.Message(message)
            } else {
                mutableEvent.postValue(UiEvent.Message(message))
            }
        }
    }
}
