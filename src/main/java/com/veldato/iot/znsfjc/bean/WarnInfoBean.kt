/*
 * Holds one warning record; its text form is the message alone.
 */
package com.veldato.iot.znsfjc.bean

data class WarnInfoBean(
    val monitorPointName: String? = "",
    val warningType: String? = "",
    val warningLevel: Int = 0,
    val status: Int = 0,
    val warningTime: String? = "",
    val finishTime: String? = "",
    val warningMsg: String? = ""
) {
    /**
     * A null message prints as empty text.
     */
    override fun toString(): String {
        return warningMsg ?: ""
    }
}
