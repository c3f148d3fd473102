package com.veldato.iot.znsfjc.bean

/**
 * Defaults are empty strings and status 0, but an explicit null is still accepted.
 */
data class ExecInfoBean(
    val monitorPointName:String? = "",//点位名称
    val abnormalTypeName:String? = "",//异常类型名称
    val abnormalStatus:Int? = 0,//异常状态
    val happenTime:String? = "",//异常时间
    val finishTime:String? = "",//异常处理时间
    val recoverTime:String? = ""//异常恢复时间
)
