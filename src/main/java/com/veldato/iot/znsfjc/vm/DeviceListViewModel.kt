/*
 * Loads the device list for one greenhouse, filtered by status, through the list base class. load
 * clears the items and shows the empty state when no greenhouse is set. Otherwise loadDeviceList
 * sends the greenhouse id and status and keeps the returned list unchanged.
 */
package com.veldato.iot.znsfjc.vm

import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseListViewModel
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import app.api.DeviceApi
import network.ServiceFactory
import state.ListState

/**
 * 设备列表ViewModel
 *
 */
class DeviceListViewModel : GYBaseListViewModel<DeviceInfoBean>() {

    var greenhouseId: Long? = null
    var deviceStatus = 3
    private val api by lazy { ServiceFactory.create(DeviceApi::class.java) }

    /**
     * 数据加载
     */
    override fun load() {
        if (greenhouseId == null) {
            // Clearing stops the previous greenhouse's devices from staying under the empty state.
            items.clear()
            postState(ListState.Empty())
            return
        }

        loadDeviceList()
    }

    /**
     * 获取设备列表
     */
    fun loadDeviceList() {
        listRequest(false) {
            listApi {
                // The single id is wrapped in a one-element array because the body field takes a
                // collection of greenhouse ids.
                val param = hashMapOf<String, Any?>(
                    "greenhouseIds" to arrayOf(greenhouseId),
                    "deviceStatus" to deviceStatus
                )

                api.getDeviceMapList(JsonBodyUtils.toRequestBody(param))
            }

            // Identity mapping: the returned items are used directly as the list contents.
            listMapper { list ->
                list
            }
        }
    }
}
