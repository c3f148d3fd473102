/*
 * Lists abnormal execution records for the selected greenhouse through the base list view model's
 * listRequest, using the response list unchanged.
 */
package com.veldato.iot.znsfjc.vm

import app.api.WarningApi
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseListViewModel
import com.veldato.iot.znsfjc.bean.ExecInfoBean
import network.ServiceFactory
import state.ListState

class ExecListViewModel : GYBaseListViewModel<ExecInfoBean>() {

    val api by lazy { ServiceFactory.create(WarningApi::class.java) }

    var greenHouse: GreenHouseBean? = null

    override fun load() {
        // With no greenhouse the items are cleared and an empty state is posted, so rows from an
        // earlier greenhouse do not remain.
        if (greenHouse == null) {
            showMessage("请选择温室")
            items.clear()
            postState(ListState.Empty())
            return
        }
        loadExecList()
    }

    private fun loadExecList() {
        listRequest<List<ExecInfoBean>?> {
            listApi {
                val params = buildParams().apply {
                    // The API takes an array of IDs; here it holds only the selected greenhouse.
                    this["greenhouseIds"] = arrayOf<Long?>(greenHouse?.greenHouseId)
                }
                api.getAbnormalRecords(JsonBodyUtils.toRequestBody(params))
            }
            listMapper { it }
        }
    }
}
