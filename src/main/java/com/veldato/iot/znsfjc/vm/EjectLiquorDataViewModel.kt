/*
 * Loads hourly drainage records for one monitor point over a single day and publishes them with a
 * load state for the screen. handleIntent sets a loading or refreshing state, then
 * loadDrainageData builds the request from monitorPointId, rangeType and selectedDate, which
 * callers must set first. Records go to drainageData and outcomes to state through emitState,
 * which picks setValue or postValue depending on the thread.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.StatisticApi
import com.common.lib.util.DensityUtil
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.veldato.iot.znsfjc.bean.DrainageDataBean
import network.ServiceFactory
import intent.DeviceIntent
import state.LoadState
import util.DateUtils
import java.util.Date

/**
 * 排液数据 ViewModel
 *
 * 加载排液数据列表。
 */
class EjectLiquorDataViewModel : GYBaseViewModel<DeviceIntent>() {

    private val mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState

    private val api by lazy { ServiceFactory.create(StatisticApi::class.java) }

    /**
     * Assigned only on a non-empty result, so an empty or failed load leaves the previous list in
     * place.
     */
    val drainageData = MutableLiveData<List<DrainageDataBean>>()

    /** 监测点 ID */
    var monitorPointId: Long? = null

    /** 时间范围类型：1=当天, 2=前一天, 其他=自选时间 */
    var rangeType: Int = 0

    /** 自选日期 */
    var selectedDate: Date? = null

    /**
     * Only InitIntent and Refresh start a load; every other intent is ignored.
     */
    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                emitState(LoadState.LoadingState())
                loadDrainageData()
            }
            DeviceIntent.Refresh -> {
                emitState(LoadState.RefreshingState(true))
                loadDrainageData()
            }
            else -> {}
        }
    }

    /** 加载排液数据 */
    private fun loadDrainageData() {
        // Without a monitor point no request is sent; the screen gets the message and an empty
        // state instead.
        if (monitorPointId == null) {
            showMessage("请选择监测点")
            emitState(LoadState.EmptyState())
            return
        }

        request {
            api {
                val params = mutableMapOf<String, Any?>(
                    "monitorPointId" to monitorPointId
                )
                // Case 2 spans yesterday from start to end of day. Because rangeType starts at 0
                // here, the default path uses selectedDate, and a null selectedDate sends null
                // startTime and endTime.
                when (rangeType) {
                    1 -> {
                        params["startTime"] = DateUtils.startOfDay(Date())
                        params["endTime"] = DateUtils.endOfDay(Date())
                    }
                    2 -> {
                        params["startTime"] = DateUtils.startOfDay(DateUtils.daysAgo(1))
                        params["endTime"] = DateUtils.endOfDay(DateUtils.daysAgo(1))
                    }
                    else -> {
                        params["startTime"] = selectedDate?.let { DateUtils.startOfDay(it) }
                        params["endTime"] = selectedDate?.let { DateUtils.endOfDay(it) }
                    }
                }
                this@EjectLiquorDataViewModel.api.getDrainageHourly(
                    JsonBodyUtils.toRequestBody(params)
                )
            }
            onSuccess { data ->
                if (data.isNullOrEmpty()) {
                    emitState(LoadState.EmptyState())
                } else {
                    emitState(LoadState.SuccessState)
                    drainageData.value = data
                }
            }
            // The error code is dropped; only the message reaches the state.
            onError { code, _, message ->
                emitState(LoadState.FailureState(message))
            }
        }
    }

    /**
     * LiveData.setValue may only run on the main thread, so from other threads the state is posted
     * and applied later on the main thread.
     */
    private fun emitState(loadState: LoadState) {
        if (DensityUtil.isMainThread()) {
            mutableState.value = loadState
        } else {
            mutableState.postValue(loadState)
        }
    }
}
