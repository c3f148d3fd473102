/*
 * Generic response wrapper; code defaults to -1 and data stays null when absent.
 */
package com.veldato.iot.znsfjc.base.bean

data class ResponseBean<D>(
    val code: Int = -1,
    val msg: String? = null,
    val data: D? = null,
    val toast: String? = null
)
