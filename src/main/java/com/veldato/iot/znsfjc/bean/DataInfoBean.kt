/*
 * Immutable holder for a named, typed list of doubles with y-axis location.
 */
package com.veldato.iot.znsfjc.bean

data class DataInfoBean(
    val name: String? = "",
    val type: String? = "",
    val data: List<Double>? = null,
    val yAxisLocation: Int = 0
)
