/*
 * Fetches weekly statistics for one monitor point and publishes them on weekDataLive, moving the
 * screen through loading, refreshing, empty, success or failure states. Init and Refresh both post
 * their progress state and then call getWeekData. The request body is built from weekType and
 * monitorPointId. A reply that lacks dateTime or data counts as empty.
 */
package com.veldato.iot.znsfjc.vm

import androidx.lifecycle.MutableLiveData
import app.api.StatisticApi
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import network.ServiceFactory
import intent.DeviceIntent
import state.LoadState

class WeekDataViewModel : GYBaseCommViewModel<DeviceIntent>() {

    /**
     * Defaults to 1 and is sent unchanged as the weekType field.
     */
    var weekType: Int = 1

    /**
     * 监测点ID
     */
    var monitorPointId: Long? = null

    /**
     * Set only on a non-empty success, so empty or failed loads leave the previous value in place.
     */
    var weekDataLive = MutableLiveData<StatisticDataBean?>()

    private val service by lazy {
        ServiceFactory.create(StatisticApi::class.java)
    }

    override fun handleIntent(intent: DeviceIntent) {
        when (intent) {
            DeviceIntent.InitIntent -> {
                postState(LoadState.LoadingState())
                getWeekData()
            }

            DeviceIntent.Refresh -> {
                postState(LoadState.RefreshingState(true))
                getWeekData()
            }

            else -> {}
        }
    }

    fun getWeekData() {
        // With no monitor point, no request is sent. The user is prompted, and EmptyState replaces
        // the loading or refreshing state.
        if (monitorPointId == null) {
            showMessage("请选择监测点")

            postState(LoadState.EmptyState())
            return
        }
        request {
            // For example, weekType 1 and monitorPointId 5 become a map with those two entries,
            // which JsonBodyUtils turns into the request body.
            val map = hashMapOf<String, Any?>(
                "weekType" to weekType,
                "monitorPointId" to monitorPointId
            )
            api {
                service.getWeekStatistic(JsonBodyUtils.toRequestBody(map))
            }
            onSuccess {
                // A null reply, or an empty dateTime or data, gives EmptyState. For example, a
                // non-empty dateTime with an empty data list is still shown as empty.
                if (it?.dateTime.isNullOrEmpty() || it?.data.isNullOrEmpty()) {
                    postState(LoadState.EmptyState())
                } else {
                    postState(LoadState.SuccessState)
                    weekDataLive.value = it
                }
            }
            onError { _, _, error ->
                postState(LoadState.FailureState(error))
            }
        }
    }
}
