/*
 * Holds the currently selected greenhouse and monitor point as a process-wide singleton. Each
 * selection is saved to SharedPrefsStore and published through a one-slot replay flow that
 * lifecycle-bound observers collect. loadGreenHouseData restores saved selections with Gson; when
 * no greenhouse is saved, it fetches the org tree to pick a default, and that leads to fetching
 * the greenhouse's first monitor point. The change methods update fields, storage and flows
 * together, and any new monitor point is sent to the server through a bind request.
 */
package com.veldato.iot.znsfjc.base.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.common.lib.util.observe
import com.common.lib.util.toRequestBody
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.bean.MonitorPointInfoBean
import com.veldato.iot.znsfjc.base.bean.OrgTreeBean
import com.veldato.iot.znsfjc.base.http.RequestHandler
import com.google.gson.Gson
import network.ServiceFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import storage.SharedPrefsStore
import app.api.CommonApi
import app.api.UserApi

class GreenHouseManager private constructor() {

    /**
     * A replay of one lets an observer that subscribes late receive the latest greenhouse at once,
     * including an emitted null.
     */
    private val greenHouseFlow: MutableSharedFlow<GreenHouseBean?> by lazy {
        MutableSharedFlow(1)
    }

    private val monitorPointFlow: MutableSharedFlow<MonitorPointInfoBean?> by lazy {
        MutableSharedFlow(1)
    }

    var greenHouse: GreenHouseBean? = null
        private set

    var monitorPoint: MonitorPointInfoBean? = null
        private set

    companion object {

        fun getInstance(): GreenHouseManager = SingletonHolder.manager
    }

    private object SingletonHolder {
        val manager = GreenHouseManager()
    }

    /**
     * Sends the id, which may be null, to the bind endpoint on a fresh MainScope; neither success
     * nor error is handled here.
     */
    private fun bindMonitorPoint(monitorPointId: Long?) {
        RequestHandler.handleRequest(MainScope(), {
            val map = hashMapOf(
                "monitorPointId" to monitorPointId
            )
            ServiceFactory.create(UserApi::class.java).bind(toRequestBody(map))
        })
    }

    fun loadGreenHouseData() {
        val gson = Gson()

        val strGreenHouse = SharedPrefsStore.getString("green_house")
        greenHouse = strGreenHouse?.let {
            gson.fromJson(it, GreenHouseBean::class.java)
        }

        // When no greenhouse was saved, any saved monitor point is ignored, because the default
        // chain replaces both.
        if (this.greenHouse == null) {
            getDefaultGreenHouse()
        } else {
            MainScope().launch {
                greenHouseFlow.emit(this@GreenHouseManager.greenHouse)
            }

            val strMonitorPoint = SharedPrefsStore.getString("monitor_point")
            monitorPoint = strMonitorPoint?.let {
                gson.fromJson(it, MonitorPointInfoBean::class.java)
            }

            // The greenhouse is non-null here because this branch runs only after it was restored.
            // Restoring from storage does not call bindMonitorPoint.
            if (monitorPoint == null) getDefaultMonitorPoint(greenHouse!!.greenHouseId)
            else {
                MainScope().launch {
                    monitorPointFlow.emit(monitorPoint)
                }
            }
        }
    }

    /**
     * Walks three levels of the org tree, taking the first root, then its first child, then that
     * child's first child. For roots [A{children=[B{children=[C]}]}], the result is
     * GreenHouseBean(C.value, C.label or "--", B.value). A null or empty level, or a request
     * error, ends in changeGreenHouse(null).
     */
    private fun getDefaultGreenHouse() {
        RequestHandler.handleRequest(MainScope(), {
            ServiceFactory.create(CommonApi::class.java).getOrgTree()
        }, success = {
            // 默认找设备树组织结构的第一棵子树中的第一棵子树中的第一个设备
            if (it.isNullOrEmpty()) changeGreenHouse(null)
            else {
                it[0].children?.let { second ->
                    if (second.isNullOrEmpty()) changeGreenHouse(null)
                    else {
                        second[0].children?.let { third ->
                            if (third.isNullOrEmpty()) changeGreenHouse(null)
                            else {
                                third[0].let { firstGreenHouse ->
                                    greenHouse = GreenHouseBean(
                                        firstGreenHouse.value,
                                        firstGreenHouse.label ?: "--",
                                        second[0].value
                                    )
                                    changeGreenHouse(greenHouse)
                                }
                            }
                        } ?: changeGreenHouse(null)
                    }
                } ?: changeGreenHouse(null)
            }

        }, error = { _, _, _ ->
            changeGreenHouse(null)
        })
    }

    /**
     * Picks the first monitor point returned for the greenhouse, or null when the list is empty or
     * the request fails.
     */
    private fun getDefaultMonitorPoint(greenHouseId: Long) {
        RequestHandler.handleRequest(MainScope(), {
            ServiceFactory.create(CommonApi::class.java).getMonitorPoints(greenHouseId)
        }, success = {
            if (it.isNullOrEmpty()) changeMonitorPoint(null)
            else changeMonitorPoint(it[0])
        }, error = { _, _, _ ->
            changeMonitorPoint(null)
        })
    }

    /**
     * The monitor point is always discarded, because it belongs to the previous greenhouse. A
     * non-null greenhouse then triggers a fresh default lookup; a null one emits a null point and
     * unbinds.
     */
    fun changeGreenHouse(greenHouse: GreenHouseBean?) {
        this.greenHouse = greenHouse
        monitorPoint = null

        SharedPrefsStore.put("green_house", greenHouse)
        SharedPrefsStore.remove("monitor_point")

        MainScope().launch {
            // The greenhouse is emitted before the monitor point lookup starts, so observers see
            // the greenhouse change first.
            greenHouseFlow.emit(this@GreenHouseManager.greenHouse)
            if (this@GreenHouseManager.greenHouse != null) {
                getDefaultMonitorPoint(this@GreenHouseManager.greenHouse!!.greenHouseId)
            } else {
                monitorPointFlow.emit(null)
                bindMonitorPoint(null)
            }
        }
    }

    /**
     * Stores, emits and binds the point, which may be null. A null point sends a bind request with
     * a null id.
     */
    fun changeMonitorPoint(monitorPoint: MonitorPointInfoBean?) {
        this.monitorPoint = monitorPoint

        SharedPrefsStore.put("monitor_point", monitorPoint)

        MainScope().launch {
            monitorPointFlow.emit(this@GreenHouseManager.monitorPoint)
        }
        bindMonitorPoint(monitorPoint?.id)
    }

    /**
     * Sets both selections directly without the default lookup. Both emits run in one coroutine,
     * so the greenhouse reaches observers before the monitor point.
     */
    fun changeGreenHouseAndMonitorPoint(
        greenHouseBean: GreenHouseBean,
        monitorPointInfoBean: MonitorPointInfoBean
    ) {
        this.greenHouse = greenHouseBean
        this.monitorPoint = monitorPointInfoBean

        SharedPrefsStore.put("green_house", greenHouseBean)
        SharedPrefsStore.put("monitor_point", this@GreenHouseManager.monitorPoint)

        MainScope().launch {
            greenHouseFlow.emit(this@GreenHouseManager.greenHouse)
            monitorPointFlow.emit(this@GreenHouseManager.monitorPoint)
        }
        bindMonitorPoint(monitorPointInfoBean.id)
    }

    fun observeGreenHouse(
        lifecycleOwner: LifecycleOwner,
        activeState: Lifecycle.State = Lifecycle.State.RESUMED,
        action: (GreenHouseBean?) -> Unit
    ) {
        greenHouseFlow.observe(lifecycleOwner, activeState) { action(it) }
    }

    fun observeMonitorPoint(
        lifecycleOwner: LifecycleOwner,
        activeState: Lifecycle.State = Lifecycle.State.RESUMED,
        action: (MonitorPointInfoBean?) -> Unit
    ) {
        monitorPointFlow.observe(lifecycleOwner, activeState) { action(it) }
    }

    /**
     * Resetting the replay caches stops later observers from receiving stale values. Nothing is
     * emitted, so current collectors are not told the selection was cleared.
     */
    fun clear() {
        greenHouseFlow.resetReplayCache()
        monitorPointFlow.resetReplayCache()

        greenHouse = null
        monitorPoint = null
        SharedPrefsStore.remove("green_house")
        SharedPrefsStore.remove("monitor_point")
    }

}
