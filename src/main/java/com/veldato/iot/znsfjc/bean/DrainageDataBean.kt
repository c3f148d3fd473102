/*
 * Holds drainage amount, EC and pH over a start-to-end time span, with every field null by
 * default.
 */
package com.veldato.iot.znsfjc.bean

data class DrainageDataBean(
    val drainage:Double?=null,
    val drainageEc:Double?=null,
    val drainagePh:Double?=null,
    val startTime:String?=null,
    val endTime:String?=null
)
