package com.veldato.iot.znsfjc.bean

/**
 * 设备页轮播的未读消息。id 为 0 表示本地占位项（无消息），点击不打开详情。
 */
data class RotationMessageBean(
    val id: Long = 0,
    val content: String? = null
) {
    // WarnFlipperLayout 以 toString() 作为轮播文本，空内容显示为 "--"
    override fun toString(): String = content ?: ""
}
