package com.veldato.iot.znsfjc.bean

/**
 * 天气详情中的今日实况。都是显示文本，缺失时为 null。
 */
data class TodayWeatherBean(
    val temp: String? = null,      // 温度
    val feelsLike: String? = null, // 体感温度
    val text: String? = null,      // 天气
    val windDir: String? = null,   // 风向
    val windScale: String? = null, // 风力等级
    val humidity: String? = null,  // 相对湿度
    val precip: String? = null,    // 降雨量 mm
    val pressure: String? = null,  // 大气压
    val vis: String? = null        // 能见度 KM
)
