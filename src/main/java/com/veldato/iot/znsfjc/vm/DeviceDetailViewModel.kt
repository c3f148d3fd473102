/*
 * Loads one device's details by id and exposes them through deviceInfo, with load states for the
 * page. handleIntent posts a loading or refreshing state and then calls loadDeviceDetail. deviceId
 * must be set first, since it starts at 0.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import app.api.DeviceApi
import network.ServiceFactory
import intent.DeviceIntent
import state.LoadState

/**
 * 设备详情ViewModel
 *
 */
class DeviceDetailViewModel : GYBaseCommViewModel<DeviceIntent>() {

    var deviceId: Long = 0
    val deviceInfo = MutableLiveData<DeviceInfoBean>()

    /**
     * 加载设备详情
     */
    fun loadDeviceDetail() {
        // Failures reach the page through the FailureState posted in onError below.
        request(showError = false) {
            api {
                // A new service instance is created on every load, unlike the lazily held one in
                // the other view models.
                ServiceFactory.create(DeviceApi::class.java).getDeviceDetail(deviceId)
            }

            onSuccess {
                postState(LoadState.SuccessState)

                // A null payload still posts success but leaves deviceInfo unchanged.
                it?.let { deviceInfo.value = it }
            }

            onError { _, _, error ->
                postState(LoadState.FailureState(error))
            }
        }
    }

    /**
     * 处理Intent
     */
    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                postState(LoadState.LoadingState())

                loadDeviceDetail()
            }

            DeviceIntent.Refresh -> {
                postState(LoadState.RefreshingState(true))

                loadDeviceDetail()
            }
        }
    }
}
