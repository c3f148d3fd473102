/*
 * A ViewModel that loads hourly irrigation data for one monitor point over a one-day window and
 * publishes the result in irrigateData and the progress in state. Both Refresh and InitIntent run
 * the same load; other intents are ignored. The caller must set monitorPointId, and timeType or
 * startTime if needed, before sending an intent, because the window is built when the request
 * runs. Every state change goes through postState, so it is published correctly whether the
 * callback runs on the main thread or not.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.StatisticApi
import com.common.lib.util.JsonBodyUtils
import com.common.lib.util.ThreadUtils
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import com.veldato.iot.znsfjc.bean.IrrigateDataBean
import network.ServiceFactory
import intent.DeviceIntent
import state.LoadState
import util.DateUtils
import java.util.Date

/**
 * @des 灌溉数据监测
 */
class IrrigateDataViewModel : GYBaseViewModel<DeviceIntent>() {

    private val mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState

    val api: StatisticApi by lazy { ServiceFactory.create(StatisticApi::class.java) }

    var monitorPointId: Long? = null
    /**
     * Picks the day window: 1 is today, 2 is yesterday, and any other value uses the day of
     * startTime.
     */
    var timeType = 1
    /**
     * Read only when timeType is neither 1 nor 2; if it is null then, both startTime and endTime
     * are sent as null.
     */
    var startTime: Date? = null

    val irrigateData = MutableLiveData<IrrigateDataBean>()

    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.Refresh, DeviceIntent.InitIntent -> {
                loadIrrigateData()
            }
            else -> {}
        }
    }


    //获取灌溉数据
    private fun loadIrrigateData() {
        // Without a monitor point no request is made; the screen gets a prompt and an empty state
        // instead.
        if (monitorPointId == null) {
            showMessage("请选择监测点")
            postState(LoadState.EmptyState())
            return
        }

        request {
            api = {
                val params = hashMapOf<String, Any?>()
                params["monitorPointId"] = monitorPointId
                when (timeType) {
                    1 -> {
                        params["startTime"] = DateUtils.startOfDay(Date())
                        params["endTime"] = DateUtils.endOfDay(Date())
                    }
                    2 -> {
                        params["startTime"] = DateUtils.startOfDay(DateUtils.daysAgo(1))
                        params["endTime"] = DateUtils.endOfDay(DateUtils.daysAgo(1))
                    }
                    else -> {
                        params["startTime"] = startTime?.let { DateUtils.startOfDay(it) }
                        params["endTime"] = startTime?.let { DateUtils.endOfDay(it) }
                    }
                }
                this@IrrigateDataViewModel.api.getIrrigationHourly(JsonBodyUtils.toRequestBody(params))
            }
            onComplete { bean ->
                if (bean == null) {
                    // A null body is shown as empty rather than as a failure; the rows show "--"
                    // and the spinner stops.
                    postState(LoadState.EmptyState())
                    irrigateData.value = null
                } else {
                    postState(LoadState.SuccessState)
                    irrigateData.value = bean
                }
            }
            // Clearing the data on error means the rows no longer show values from an earlier
            // successful load.
            onError { _, _, msg ->
                postState(LoadState.FailureState(msg))
                irrigateData.value = null
            }
        }
    }

    /**
     * LiveData allows setting value only on the main thread, so calls from other threads use
     * postValue, which delivers the value on the main thread later.
     */
    private fun postState(loadState: LoadState) {
        if (ThreadUtils.isMainThread()) {
            mutableState.value = loadState
        } else {
            mutableState.postValue(loadState)
        }
    }
}
