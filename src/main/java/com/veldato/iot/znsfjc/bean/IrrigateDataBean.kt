package com.veldato.iot.znsfjc.bean

/**
 * @Description 首次灌溉、首次排液、最后排液、最后灌溉 四个事件的统计数据
 */
data class IrrigateDataBean(
    val infusion: Double? = null,          // 灌溉量
    val drainageRatio: Double? = null,     // 排灌比
    val drainage: Double? = null,          // 排液量
    val infusionPh: Double? = null,        // 灌溉ph
    val infusionEc: Double? = null,        // 灌溉ec
    val drainageEc: Double? = null,        // 排液ec
    val drainagePh: Double? = null,        // 排液ph
    val firstIrrigateTime: String? = null,   // 首次灌溉时间
    val lastIrrigateTime: String? = null,    // 最后灌溉时间
    val firstDrainageTime: String? = null,   // 首次排液时间
    val lastDrainageTime: String? = null,    // 最后排液时间
    val firstIrrigateWeight: Double? = null,  // 首次灌溉阶段产量
    val lastIrrigateWeight: Double? = null,   // 末次灌溉阶段产量
    val loss: Double? = null,              // 损失量
    val lossRatio: Double? = null,         // 损失率
    val infusionNum: Double? = null,       // 灌溉频次
    val drainageNum: Double? = null        // 排液频次
)
