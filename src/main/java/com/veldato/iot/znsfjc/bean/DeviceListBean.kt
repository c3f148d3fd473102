/*
 * Wraps a list of DeviceInfoBean records in one data object.
 */
package com.veldato.iot.znsfjc.bean

/**
 * records cannot be null, but the list may be empty.
 */
data class DeviceListBean(
    val records:List<DeviceInfoBean>
)
