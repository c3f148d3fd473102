package com.veldato.iot.znsfjc.bean

/**
 * 折线图数据：dateTime 为横轴时间（日期与时刻以空格分隔），data 为各条曲线，
 * 每条曲线的 data 与 dateTime 按下标一一对应。缺失时为 null。
 */
data class StatisticDataBean(
    val dateTime: List<String>? = null,
    val data: List<DataInfoBean>? = null
)
