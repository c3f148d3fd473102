/*
 * Loads the data for a greenhouse device page and publishes it through three LiveData fields that
 * the page observes. handleIntent turns the load and refresh intents into getPageData. That starts
 * the weather, device list and rotation message requests together, checks their response codes in
 * a fixed order and then starts the separate device count request. Both loads need greenHouse set
 * first. Each load cancels its own previous job, so only the latest run publishes.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CommonApi
import app.api.DeviceApi
import app.api.MessageApi
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.base.http.RequestHandler
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.veldato.iot.znsfjc.bean.DeviceCountInfoBean
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import com.veldato.iot.znsfjc.bean.RotationMessageBean
import com.veldato.iot.znsfjc.bean.TodayWeatherInfoBean
import intent.DeviceIntent
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import network.ServiceFactory

class DeviceViewModel : GYBaseViewModel<DeviceIntent>() {

    private val weatherService by lazy { ServiceFactory.create(CommonApi::class.java) }
    private val deviceService by lazy { ServiceFactory.create(DeviceApi::class.java) }
    private val rotationService by lazy { ServiceFactory.create(MessageApi::class.java) }

    /**
     * Each job is kept so that the next call of the same load can cancel the run that is still
     * pending.
     */
    private var deviceCountJob: Job? = null
    private var pageJob: Job? = null

    val weatherLiveData = MutableLiveData<TodayWeatherInfoBean?>()
    /**
     * The first value holds the devices and the second the rotation messages; Pair(null, null) is
     * published when there is no greenhouse or the load failed.
     */
    val deviceListLiveData = MutableLiveData<Pair<List<DeviceInfoBean>?, MutableList<RotationMessageBean>?>>()
    val deviceCountLiveData = MutableLiveData<DeviceCountInfoBean?>()

    //当前选择的温室
    var greenHouse: GreenHouseBean? = null

    override fun handleIntent(intent: DeviceIntent) {
        // GreenHouseCollect (sent by the page on each resume after a greenhouse change) loads the
        // page too; any other intent is ignored.
        if (intent == DeviceIntent.InitIntent || intent == DeviceIntent.Refresh || intent is DeviceIntent.GreenHouseCollect) {
            getPageData()
        }
    }

    private fun showException(e: Exception) {
        // A cancelled load (a newer one replaced it) leaves the page as it is.
        RequestHandler.buildExceptionResult(e) ?: return
        weatherLiveData.value = null
        deviceListLiveData.value = Pair(null, null)
    }

    /**
     * Clears the same two fields as the exception path, so the page shows one empty state;
     * deviceCountLiveData keeps whatever its own request set.
     */
    private fun showResponseError(data: ResponseBean<*>) {
        RequestHandler.buildErrorResult(data)
        weatherLiveData.value = null
        deviceListLiveData.value = Pair(null, null)
    }

    /**
     * 获取设备数量信息
     */
    fun getDeviceCount() {
        // The old job is cancelled before the null check, so a count still pending for the
        // previous greenhouse cannot overwrite the null published below.
        deviceCountJob?.cancel()
        if (greenHouse == null) {
            deviceCountLiveData.value = null
            return
        }
        deviceCountJob = request(false) {
            api = {
                val jsonPairs = arrayOf("greenhouseIds" to arrayOf(greenHouse!!.greenHouseId))
                val body = JsonBodyUtils.toRequestBody(hashMapOf(*jsonPairs))
                deviceService.getDeviceCount(body)
            }
            onComplete = {
                deviceCountLiveData.value = it
            }

            // Any error clears the count rather than leaving the previous greenhouse's number on
            // screen.
            onError = { _, _, _ ->
                deviceCountLiveData.value = null
            }
        }
    }

    /**
     * 加载页面数据
     */
    fun getPageData() {
        // A load still running is cancelled, so its late results can't replace those of the
        // greenhouse chosen since.
        pageJob?.cancel()
        if (greenHouse == null) {
            showMessage("请选择温室")

            weatherLiveData.value = null
            deviceListLiveData.value = Pair(null, null)
            deviceCountLiveData.value = null
            return
        }
        // All three async blocks start before the first await, so the requests run at the same
        // time and the wait lasts about as long as the slowest one.
        pageJob = viewModelScope.launch {
            //天气信息
            val weatherAsync = viewModelScope.async {
                weatherService.getCurrentWeather(greenHouse!!.baseId)
            }
            //设备列表
            val deviceMapListAsync = viewModelScope.async {
                val jsonPairs: Array<Pair<String, Any>> = arrayOf(
                    "greenhouseIds" to arrayOf(greenHouse!!.greenHouseId),
                    "deviceStatus" to 1
                )
                val body = JsonBodyUtils.toRequestBody(hashMapOf(*jsonPairs))
                deviceService.getDeviceMapList(body)
            }

            //轮播消息
            val rotationMessageListAsync = viewModelScope.async {
                rotationService.getRotationMessages(greenHouse!!.greenHouseId)
            }

            val weatherResult: ResponseBean<TodayWeatherInfoBean?>
            val deviceResult: ResponseBean<List<DeviceInfoBean>?>
            val rotationMessageResult: ResponseBean<List<RotationMessageBean>?>
            // The awaits run in a fixed order, and an exception from any of them skips all
            // publishing and goes to showException.
            try {
                weatherResult = weatherAsync.await()
                deviceResult = deviceMapListAsync.await()
                rotationMessageResult = rotationMessageListAsync.await()
            } catch (e: Exception) {
                e.printStackTrace()
                showException(e)
                return@launch
            }
            // The first non-200 code, checked in the order weather, devices, messages, decides the
            // error. For example, with weather 200 and devices 500, the weather is published first
            // and then cleared to null by showResponseError(deviceResult).
            if (weatherResult.code == 200) {
                weatherLiveData.value = weatherResult.data
                if (deviceResult.code == 200) {
                    val devices = deviceResult.data
                    if (rotationMessageResult.code == 200) {
                        val rotationMessages = rotationMessageResult.data
                        // A null message list stays null; otherwise it is copied into a mutable
                        // list.
                        deviceListLiveData.value = Pair(devices, rotationMessages?.toMutableList())
                    } else {
                        showResponseError(rotationMessageResult)
                    }
                } else {
                    showResponseError(deviceResult)
                }
            } else {
                showResponseError(weatherResult)
            }
        }
        
        // This runs right after the launch, without waiting for the page requests, so the count
        // loads on its own job alongside them.
        getDeviceCount()
    }
}
