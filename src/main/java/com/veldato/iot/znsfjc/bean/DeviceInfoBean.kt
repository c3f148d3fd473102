/*
 * Immutable record of one piece of equipment: identity, status codes with separate display names,
 * coordinates kept as strings, place names and sensor fields. Because codes and names are separate
 * fields, nothing keeps them in step.
 */
package com.veldato.iot.znsfjc.bean

/**
 * Every parameter has a default, so a no-argument constructor exists: id and both statuses default
 * to 0, names to empty strings, monitorPointId to 0 although nullable, and the rest to null.
 */
data class DeviceInfoBean(
        val id: Long = 0,
        val equipName: String? = "",
        val equipNo: String? = "",
        val row: Int? = null,
        val runStatus: Int = 0,
        val runStatusName: String? = "",
        val deviceStatus: Int = 0,
        val deviceStatusName: String? = "",
        val lot: String? = null,
        val lat: String? = null,
        val monitorPointId: Long? = 0,
        val monitorPointName: String? = null,
        val envControlAreaName: String? = null,
        val placeBay: String? = null,
        val baseName: String? = null,
        val greenhouseName: String? = null,
        val feedWeightSensor: String? = null,
        val drainageWeightSensor: String? = null,
        val feedPHSensor: String? = null,
        val drainagePHSensor: String? = null,
        val feedECSensor: String? = null,
        val drainageECSensor: String? = null,
        val stromaWeightSensor: String? = null,
        val stromaSensor: String? = null,
        val gps: String? = null
)
