/*
 * Message list entry; id and read default to 0, businessType to 1.
 */
package com.veldato.iot.znsfjc.bean

data class MessageInfoBean(
    val id: Long = 0,
    val title : String? = null,
    val body : String? = null,
    val read : Int = 0,
    val createTime : String? = null,
    val businessType : Int? = 1
)
