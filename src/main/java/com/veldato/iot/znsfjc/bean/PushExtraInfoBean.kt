package com.veldato.iot.znsfjc.bean

/**
 * 推送消息的 extraInfo（JSON）。id 都以字符串下发，由使用处转为 Long；缺失时为 null。
 */
data class PushExtraInfoBean(
    val messageId: String? = null,
    val greenhouseId: String? = null,
    val greenhouseName: String? = null,
    val baseId: String? = null,
    val monitorPointId: String? = null,
    val monitorPointName: String? = null
)
