/*
 * Loads weather details for one base and publishes them on weatherLive, moving the screen's load
 * state along with postState. InitIntent posts a loading state and Refresh posts a refreshing
 * state, and both then run the same request. Other intents are ignored.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.CommonApi
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.bean.WeatherDetailBean
import network.ServiceFactory
import intent.DeviceIntent
import state.LoadState

class WeatherViewModel : GYBaseCommViewModel<DeviceIntent>() {

    /**
     * 基地ID
     */
    var baseId: Long = 0

    val weatherLive = MutableLiveData<WeatherDetailBean>()

    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                postState(LoadState.LoadingState())
                getWeather()
            }

            DeviceIntent.Refresh -> {
                postState(LoadState.RefreshingState(true))
                getWeather()
            }

            else -> {}
        }
    }

    /**
     * baseId should be set before this runs, because the default 0 is otherwise sent as the id.
     */
    fun getWeather() {
        request {
            api {
                // A new CommonApi service is created on each call instead of being kept.
                ServiceFactory.create(CommonApi::class.java).getWeatherDetail(baseId)
            }
            onSuccess {
                weatherLive.value = it
                postState(LoadState.SuccessState)
            }
            // The error is passed into FailureState, and weatherLive keeps any earlier value.
            onError { _, _, error ->
                postState(LoadState.FailureState(error))
            }
        }
    }
}
