/*
 * Loads the device list for one greenhouse's map. An init or refresh intent builds a JSON body
 * with that greenhouse id and device status 1, sends it through DeviceApi.getDeviceMapList, and
 * publishes a non-empty reply to devices.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.DeviceApi
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import intent.DeviceIntent
import network.ServiceFactory

class DeviceMapViewModel : GYBaseViewModel<DeviceIntent>() {
    /**
     * Set this before handling InitIntent or Refresh, or both are ignored while it stays at -1.
     */
    var greenhouseId: Long = -1L
    val devices = MutableLiveData<List<DeviceInfoBean>>()
    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent, DeviceIntent.Refresh -> {
                // No greenhouse selected yet
                if (greenhouseId == -1L) return
                request {
                    api {
                        val param =
                            hashMapOf<String, Any>("greenhouseIds" to arrayOf(greenhouseId), "deviceStatus" to 1)
                        ServiceFactory.create(DeviceApi::class.java).getDeviceMapList(JsonBodyUtils.toRequestBody(param))
                    }
                    onComplete {
                        // A null or empty reply keeps the list already published rather than
                        // clearing it.
                        if (!it.isNullOrEmpty()) {
                            devices.value = it
                        }
                    }
                }
            }
        }
    }
}
