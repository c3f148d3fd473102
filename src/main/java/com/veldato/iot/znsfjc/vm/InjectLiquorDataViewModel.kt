/*
 * Loads hourly infusion records for one monitor point over a single day and publishes them with a
 * load state. handleIntent sets a loading or refreshing state before loadInfusionData, which reads
 * monitorPointId, rangeType and selectedDate to build the request. Each load stores its job in
 * fetchJob, so starting a new request cancels the one before it. emitState routes states to
 * LiveData from any thread.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.StatisticApi
import com.common.lib.util.DensityUtil
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.veldato.iot.znsfjc.bean.InfusionDataBean
import network.ServiceFactory
import kotlinx.coroutines.Job
import intent.DeviceIntent
import state.LoadState
import util.DateUtils
import java.util.Date

/**
 * 注液数据 ViewModel
 *
 * 加载注液数据列表。
 */
class InjectLiquorDataViewModel : GYBaseViewModel<DeviceIntent>() {

    private val mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState

    private val api by lazy { ServiceFactory.create(StatisticApi::class.java) }

    val infusionData = MutableLiveData<List<InfusionDataBean>>()

    /** 监测点 ID */
    var monitorPointId: Long? = null

    /** 时间范围类型：1=当天, 2=前一天, 其他=自选时间 */
    var rangeType: Int = 1  // 默认当天

    /** 自选日期 */
    var selectedDate: Date? = null

    /**
     * Job of the latest request, kept only so the next load can cancel it.
     */
    private var fetchJob: Job? = null

    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                emitState(LoadState.LoadingState())
                loadInfusionData()
            }
            DeviceIntent.Refresh -> {
                emitState(LoadState.RefreshingState(true))
                loadInfusionData()
            }
            else -> {}
        }
    }

    /** 加载注液数据 */
    private fun loadInfusionData() {
        // The cancel runs before the monitor point check, so a load that stops early for a missing
        // point still ends the previous request.
        fetchJob?.cancel()
        if (monitorPointId == null) {
            showMessage("请选择监测点")
            emitState(LoadState.EmptyState())
            return
        }

        fetchJob = request {
            api {
                val params = mutableMapOf<String, Any?>(
                    "monitorPointId" to monitorPointId
                )
                // Example: rangeType 1 sends the start and end of today, and 2 sends the same
                // bounds for the day before. Any other value uses selectedDate, and if that is
                // null both times are sent as null.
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
                this@InjectLiquorDataViewModel.api.getInfusionHourly(
                    JsonBodyUtils.toRequestBody(params)
                )
            }
            // A null or empty result only sets the empty state and leaves infusionData unchanged.
            onSuccess { data ->
                if (data.isNullOrEmpty()) {
                    emitState(LoadState.EmptyState())
                } else {
                    emitState(LoadState.SuccessState)
                    infusionData.value = data
                }
            }
            // Only the message is kept; the error code is dropped.
            onError { code, _, message ->
                emitState(LoadState.FailureState(message))
            }
        }
    }

    /**
     * setValue must run on the main thread, so from other threads the state is posted and applied
     * later on the main thread.
     */
    private fun emitState(loadState: LoadState) {
        if (DensityUtil.isMainThread()) {
            mutableState.value = loadState
        } else {
            mutableState.postValue(loadState)
        }
    }
}
