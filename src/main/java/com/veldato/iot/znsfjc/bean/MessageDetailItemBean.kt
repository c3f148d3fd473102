/*
 * One name-value row in MessageDetailBean's business list; both may be null.
 */
package com.veldato.iot.znsfjc.bean

data class MessageDetailItemBean(
    val name : String? = null,
    val value : String? = null
)
