/*
 * Sends bulk actions for one greenhouse's messages to the message service and reports each outcome
 * on resultLive. Both delete and readAll read greenHouse, so it should be set before either is
 * called.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.MessageApi
import app.event.MessageCountRefreshEvent
import com.common.lib.bus.LiveDataBus
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import network.ServiceFactory
import intent.DeviceIntent

/**
 * 预警消息
 */
class WarnViewModel : GYBaseViewModel<DeviceIntent>() {

    var greenHouse: GreenHouseBean? = null

    var stateLive = MutableLiveData<Boolean>()

    /**
     * Created on first use and then shared by both delete and readAll.
     */
    val service by lazy {
        ServiceFactory.create(MessageApi::class.java)
    }

    fun delete() {
        request {
            api {
                // A null greenHouse sends -1 as the id instead of skipping the request.
                service.deleteReadMessages(greenHouse?.greenHouseId ?: -1)
            }
            onSuccess {
                showMessage("消息已删除")
                resultLive.value = true
            }
            onError { _, _, _ ->
                resultLive.value = false
            }
        }
    }

    fun readAll() {
        request {
            api {
                service.markAllRead(greenHouse?.greenHouseId ?: -1)
            }
            onSuccess {
                showMessage("一键已读成功")
                resultLive.value = true
                // Posts a count event with 0 to LiveDataBus so listeners outside this view model
                // can see that no unread messages remain.
                LiveDataBus.get().post(MessageCountRefreshEvent(0))
            }
            onError { _, _, _ ->
                resultLive.value = false
            }
        }
    }

    /**
     * True after a successful delete or readAll and false after either fails, so observers can't
     * tell which call produced the value.
     */
    val resultLive = MutableLiveData<Boolean>()

}
