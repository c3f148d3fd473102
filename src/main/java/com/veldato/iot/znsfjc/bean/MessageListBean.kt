/*
 * Wraps a nullable records list of MessageInfoBean message entries.
 */
package com.veldato.iot.znsfjc.bean

data class MessageListBean(
    val records : List<MessageInfoBean>? = null
)
