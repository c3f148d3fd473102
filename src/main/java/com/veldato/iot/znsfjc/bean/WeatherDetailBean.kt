/*
 * Groups a city name, current weather and a daily list, all nullable.
 */
package com.veldato.iot.znsfjc.bean

data class WeatherDetailBean(
    val cityName: String? = null,
    val today: TodayWeatherBean? = null,
    val nearlySevenDays: List<NearDayWeatherBean>? = null
)
