/*
 * Holds a greenhouse's id and name together with its base id.
 */
package com.veldato.iot.znsfjc.base.bean

data class GreenHouseBean(
    val greenHouseId: Long,
    val name: String,
    val baseId: Long
)
