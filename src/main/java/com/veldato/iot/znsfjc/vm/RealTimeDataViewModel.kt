/*
 * Loads sensor statistics for the chosen monitor point over a time window and publishes them, then
 * for some windows also publishes a sunrise/sunset pair from the weather service. handleIntent
 * posts a loading or refreshing state and calls refresh, which checks for a monitor point before
 * loadStatistics builds the request from timeRange. When the result has data, it goes to
 * statisticLiveData, and fetchWeather may follow. Callers set monitorPointId (and
 * startTime/endTime for range 6) before sending an intent. weatherJob links one load to the next
 * so a pending sun-time fetch can be cancelled.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.CommonApi
import app.api.StatisticApi
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import network.ServiceFactory
import kotlinx.coroutines.Job
import intent.DeviceIntent
import state.LoadState
import util.DateUtils
import java.util.Date

/**
 * ．用途：实时数据统计
 */
class RealTimeDataViewModel : GYBaseCommViewModel<DeviceIntent>() {
    //监测点ID
    var monitorPointId: Long? = null
    //时间选择索引。    1=最近6小时，2=昨日，6=时间段自定义选择
    var timeRange: Int = 1

    /**
     * Only read when timeRange is 6, and then sent unchanged as the window bounds.
     */
    var startTime: String? = null
    var endTime: String? = null

    val statisticLiveData = MutableLiveData<StatisticDataBean>()
    private var weatherJob : Job? = null

    private val statisticApi by lazy { ServiceFactory.create(StatisticApi::class.java) }

    override fun handleIntent(intent: DeviceIntent) {
        if(intent == DeviceIntent.InitIntent){
            postState(LoadState.LoadingState())
            refresh()
        }else if(intent == DeviceIntent.Refresh){
            postState(LoadState.RefreshingState(true))
            refresh()
        }
    }

    private fun refresh() {
        // Without a monitor point no request is made; the page shows a message and the empty
        // state.
        if(monitorPointId==null){
            showMessage("请选择监测点")
            postState(LoadState.EmptyState())
            return
        }
        loadStatistics()
    }

    private fun loadStatistics() {
        // Cancels a sun-time fetch still pending from an earlier load, not an earlier statistics
        // call.
        weatherJob?.cancel()
        request {
            // The monitor point was checked non-null in refresh just before this call. A timeRange
            // outside 1–6 matches no branch, so the body then carries only monitorPointId.
            api = {
                val requestParam = mutableMapOf<String, String?>()
                requestParam["monitorPointId"] = monitorPointId.toString()
                when(timeRange){
                    1->{ //最近6小时
                        requestParam["endTime"]= DateUtils.formatDateTime(Date())
                        requestParam["startTime"]= DateUtils.formatDateTime(DateUtils.hoursAgo(6))
                    }
                    2 -> //昨日
                    {
                        requestParam["startTime"] =  DateUtils.startOfDay(DateUtils.daysAgo(1))
                        requestParam["endTime"] = DateUtils.endOfDay(DateUtils.daysAgo(1))
                    }
                    // Ranges 3, 4 and 5 start at midnight 2, 6 or 14 days back and all end at the
                    // end of today; for example, range 3 covers the day before yesterday,
                    // yesterday and today.
                    3 ->
                    {
                        requestParam["startTime"] =  DateUtils.startOfDay(DateUtils.daysAgo(2))
                        requestParam["endTime"] = DateUtils.endOfDay(Date())
                    }
                    4 ->
                    {
                        requestParam["startTime"] =  DateUtils.startOfDay(DateUtils.daysAgo(6))
                        requestParam["endTime"] = DateUtils.endOfDay(Date())
                    }
                    5 ->
                    {
                        requestParam["startTime"] =  DateUtils.startOfDay(DateUtils.daysAgo(14))
                        requestParam["endTime"] = DateUtils.endOfDay(Date())
                    }
                    6 ->//时间段自定义选择
                    {
                        requestParam["startTime"] =  startTime
                        requestParam["endTime"] = endTime
                    }
                }
                statisticApi.getImmediateStatistic(JsonBodyUtils.toRequestBody(requestParam))
            }
            // A null result or an empty dateTime or data list counts as empty, and
            // statisticLiveData is then left holding its previous value.
            onComplete = {
                if (it == null || it.dateTime.isNullOrEmpty() || it.data.isNullOrEmpty()) {
                    postState(LoadState.EmptyState())
                } else {
                    postState(LoadState.SuccessState)
                    statisticLiveData.value = it
                    // Sun times are only fetched for the last-6-hours and yesterday ranges, and
                    // only after the statistics have arrived.
                    if(timeRange==1 || timeRange==2){
                        fetchWeather()
                    }
                }
            }
            // The error code is dropped; only the message reaches the failure state.
            onError = { _, errCode, errMessage ->
                postState(LoadState.FailureState(errMessage))
            }
        }
    }

    /**
     * Holds (sunrise, sunset) in that order.
     */
    val sunTimesLiveData = MutableLiveData<Pair<String, String>>()
    private fun fetchWeather() {
        val greenHouse = GreenHouseManager.getInstance().greenHouse
        // With no current greenhouse no weather call is made and sunTimesLiveData keeps its old
        // value.
        if (greenHouse != null) {
            val baseId = greenHouse.baseId
            // The returned Job is kept so the next loadStatistics can cancel this fetch.
            weatherJob = request {
                api = { ServiceFactory.create(CommonApi::class.java).getWeatherDetail(baseId) }
                onComplete = {
                    it?.nearlySevenDays?.let { sevenDays ->
                        try {
                            val sunrise: String?
                            val sunset: String?
                            if (timeRange==1) {
                                sunrise = sevenDays[1].sunrise
                                sunset = sevenDays[1].sunset
                            } else {
                                sunrise = sevenDays[0].sunrise
                                sunset = sevenDays[0].sunset
                            }
                            // A short list or a null sunrise or sunset throws here. The catch logs
                            // it and leaves the previous pair in place.
                            sunTimesLiveData.value = Pair(sunrise!!, sunset!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Weather failures are ignored, so the statistics view is unaffected.
                onError = { _, _, _ ->
                }
            }
        }
    }
}
