/*
 * Message detail with title, time, business type (default 1) and name-value rows.
 */
package com.veldato.iot.znsfjc.bean

data class MessageDetailBean(
    val title: String? = null,
    val createTime: String? = null,
    val businessType: Int? = 1,
    val business: List<MessageDetailItemBean>? = null
)
