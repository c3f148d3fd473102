package com.veldato.iot.znsfjc.bean

/**
 * 设备页副标题用的当日天气，如 "晴 12~20°C"。缺失时为 null。
 */
data class TodayWeatherInfoBean(
    val textDay: String? = null, // 白天天气
    val tempMin: String? = null, // 最低温度
    val tempMax: String? = null  // 最高温度
)
