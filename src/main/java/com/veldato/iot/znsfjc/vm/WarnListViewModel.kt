/*
 * Loads warnings for the selected greenhouse through the base list request. Callers set greenHouse
 * first; without it, load empties the list and posts Empty. Otherwise buildParams is extended with
 * a one-element greenhouseIds array, and the records are passed on unmapped.
 */
package com.veldato.iot.znsfjc.vm

import app.api.WarningApi
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseListViewModel
import com.veldato.iot.znsfjc.bean.WarnInfoBean
import network.ServiceFactory
import state.ListState

/**
 * ．用途：预警
 */
class WarnListViewModel: GYBaseListViewModel<WarnInfoBean>() {
    //当前选择的温室
    var greenHouse : GreenHouseBean? = null

    val warnApi by lazy { ServiceFactory.create(WarningApi::class.java) }

    override fun load() {
        if(greenHouse == null){//要选择温室
            showMessage("请选择温室")
            // Clearing drops warnings from a previously selected greenhouse, so the empty state
            // shows no stale rows.
            items.clear()
            postState(ListState.Empty())
            return
        }
        loadWarnList()
    }

    private fun loadWarnList() {
        listRequest {
            listApi = {
                val requestParam = buildParams()
                requestParam["greenhouseIds"] = arrayOf(greenHouse?.greenHouseId)
                warnApi.getWarningList(JsonBodyUtils.toRequestBody(requestParam))
            }
            listMapper = { records-> records}
        }
    }

}
