package com.veldato.iot.znsfjc.bean

/**
 * 近几日天气中的一天。fxDateStr 与 DateUtils.formatDate 同格式（如 "2024-05-01"）；
 * 其余都是服务端给的显示文本，缺失时为 null。
 */
data class NearDayWeatherBean(
    val fxDateStr: String? = null,   // 预报日期
    val iconDay: String? = null,     // 白天天气图标名（assets 中的 png）
    val textDay: String? = null,     // 白天天气
    val tempMin: String? = null,     // 最低温度
    val tempMax: String? = null,     // 最高温度
    val windDirDay: String? = null,  // 白天风向
    val windScaleDay: String? = null, // 白天风力等级
    val humidity: String? = null,    // 相对湿度
    val uvIndex: String? = null,     // 紫外线等级
    val sunrise: String? = null,     // 日出时间
    val sunset: String? = null       // 日落时间
)
