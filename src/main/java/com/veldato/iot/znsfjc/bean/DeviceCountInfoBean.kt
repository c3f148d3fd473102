/*
 * Four independent equipment counts defaulting to zero; nothing ties them to their sum.
 */
package com.veldato.iot.znsfjc.bean

data class DeviceCountInfoBean(
    val sumEquipmentNum: Int = 0,
    val onLineEquipmentNum: Int = 0,
    val offLineEquipmentNum: Int = 0,
    val abnormalEquipmentNum: Int = 0
)
