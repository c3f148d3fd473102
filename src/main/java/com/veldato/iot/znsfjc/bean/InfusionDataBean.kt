/*
 * Holds infusion amount, EC and pH over a start-to-end time span; any field left unset stays null.
 */
package com.veldato.iot.znsfjc.bean

data class InfusionDataBean(
    val infusion:Double? = null,
    val infusionEc:Double?=null,
    val infusionPh:Double?=null,
    val startTime:String?=null,
    val endTime:String?=null
)
