/*
 * Fetches daily statistics for one monitoring point and publishes them to the page through a
 * LiveData and load states. handleIntent posts a loading or refreshing state and then calls
 * loadDayData. loadDayData builds a request body from monitorPointId and a date window chosen by
 * dateRangeType, then sends it through the base class's request block. The response is turned into
 * an empty, success or failure state. Callers must set monitorPointId, and startTime and endTime
 * for manual ranges, before sending an intent.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import app.api.StatisticApi
import network.ServiceFactory
import intent.DeviceIntent
import state.LoadState
import util.DateUtils

/**
 * 日数据模块ViewModel
 */
class DayDataViewModel : GYBaseCommViewModel<DeviceIntent>() {

    /**
     * Set only when the response has both a non-empty dateTime and non-empty data, so an empty or
     * failed load keeps the previous value.
     */
    val dayData = MutableLiveData<StatisticDataBean>()
    private val api by lazy { ServiceFactory.create(StatisticApi::class.java) }

    var monitorPointId: Long? = null
    /**
     * Values 1, 2 and 3 select a window ending today; any other value uses startTime and endTime
     * as given.
     */
    var dateRangeType = 1
    var startTime: String? = null
    var endTime: String? = null

    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                postState(LoadState.LoadingState())
                loadDayData()
            }

            DeviceIntent.Refresh -> {
                postState(LoadState.RefreshingState(true))
                loadDayData()
            }
        }
    }

    fun loadDayData() {
        // Without a point no request is sent; the user gets a prompt and the page shows the empty
        // state.
        if (monitorPointId == null) {
            showMessage("请选择监测点")
            postState(LoadState.EmptyState())
            return
        }

        request {
            val param = hashMapOf<String, Any?>(
                "monitorPointId" to monitorPointId
            )

            // 根据日期范围类型设置时间参数
            when (dateRangeType) {
                1 -> { // 近一周
                    // Going back 6 days and including today covers seven days; the 14 and 29 below
                    // give 15 and 30 days the same way.
                    param["startTime"] = DateUtils.startOfDay(DateUtils.daysAgo(6))
                    param["endTime"] = DateUtils.endOfDay(java.util.Date())
                }

                2 -> { // 近半月
                    param["startTime"] = DateUtils.startOfDay(DateUtils.daysAgo(14))
                    param["endTime"] = DateUtils.endOfDay(java.util.Date())
                }

                3 -> { // 近一个月
                    param["startTime"] = DateUtils.startOfDay(DateUtils.daysAgo(29))
                    param["endTime"] = DateUtils.endOfDay(java.util.Date())
                }

                else -> { // 手动日期选择
                    // Used exactly as set, so set both before loading whenever dateRangeType is
                    // outside 1 to 3.
                    param["startTime"] = startTime
                    param["endTime"] = endTime
                }
            }

            api {
                this@DayDataViewModel.api.getDayStatistic(JsonBodyUtils.toRequestBody(param))
            }

            onSuccess { data ->
                //判断结果是否需要展示空页面
                if (data?.dateTime.isNullOrEmpty() || data?.data.isNullOrEmpty()) {
                    postState(LoadState.EmptyState())
                } else {
                    postState(LoadState.SuccessState)

                    dayData.value = data
                }
            }

            onError { _, _, error ->
                postState(LoadState.FailureState(error))
            }
        }
    }
}
