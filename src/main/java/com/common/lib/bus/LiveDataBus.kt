package com.common.lib.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.common.lib.util.ThreadUtils

/**
 * 以事件类型为频道的消息总线。每个频道是一个 LiveData，保留最后一条事件，所以后注册的观察者也会收到它（粘性）。
 */
class LiveDataBus private constructor() {

    private val channels = HashMap<Class<*>, MutableLiveData<Any>>()

    @Synchronized
    private fun channel(type: Class<*>): MutableLiveData<Any> = channels.getOrPut(type) { MutableLiveData() }

    /**
     * 发送到事件自身类型的频道，任意线程可调用
     */
    fun post(event: Any) {
        val channel = channel(event.javaClass)
        if (ThreadUtils.isMainThread()) {
            channel.value = event
        } else {
            channel.postValue(event)
        }
    }

    /**
     * 观察 type 频道，随 owner 生命周期移除；注册时立即收到该频道最后一条事件
     */
    fun <T> observeSticky(owner: LifecycleOwner, type: Class<T>, observer: (T) -> Unit) {
        channel(type).observe(owner) { observer(type.cast(it)) }
    }

    companion object {
        private val bus = LiveDataBus()

        fun get(): LiveDataBus = bus
    }
}
