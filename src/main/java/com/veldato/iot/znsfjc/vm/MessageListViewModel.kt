/*
 * Loads paged message records for the selected greenhouse, optionally filtered by read status.
 * load() checks for a missing greenhouse first; if there is none it shows a prompt, clears the
 * items and posts an empty state. Otherwise loadMessages() adds the greenhouse id and read flag to
 * buildParams() and maps the response to its records.
 */
package com.veldato.iot.znsfjc.vm

import app.api.MessageApi
import network.ServiceFactory
import state.ListState
import com.common.lib.util.JsonBodyUtils
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseListViewModel
import com.veldato.iot.znsfjc.bean.MessageInfoBean
import com.veldato.iot.znsfjc.bean.MessageListBean

/**
 * 消息中心列表 ViewModel
 */
class MessageListViewModel : GYBaseListViewModel<MessageInfoBean>() {
    val messageApi by lazy { ServiceFactory.create(MessageApi::class.java) }
    /** 当前所选温室 */
    var greenHouse: GreenHouseBean? = null
    /**
     * 消息已读状态筛选，-1 表示不按该状态筛选
     */
    var readFlag = -1

    override val pageSize = 20
    override fun load() {
        if (greenHouse == null) {
            showMessage("请选择温室")
            items.clear()
            postState(ListState.Empty())
            return
        }
        loadMessages()
    }

    /**
     * 消息列表查询
     */
    fun loadMessages() {
        listRequest<MessageListBean?> {
            listApi {
                val request: MutableMap<String, Any?> = buildParams()
                // Precondition: greenhouse must be non-null here; load() checks this before it
                // calls loadMessages().
                request["greenhouseId"] = greenHouse!!.greenHouseId
                // With readFlag at -1 the read key is left out of the body, so the request has no
                // read-status filter.
                if (readFlag != -1) {
                    request["read"] = readFlag
                }
                messageApi.getMessagePage(JsonBodyUtils.toRequestBody(request))
            }
            listMapper { it?.records }
        }
    }
}
