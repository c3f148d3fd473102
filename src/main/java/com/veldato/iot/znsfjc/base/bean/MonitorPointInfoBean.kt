package com.veldato.iot.znsfjc.base.bean

data class MonitorPointInfoBean(
    val key: Long = 0,
    val value: String? = "",
    val disabled: Boolean = false,
    val isIrrigatePush: Boolean = false
) :
    IBaseSelect {
    override fun getId(): Long {
        return key
    }

    /**
     * A null or empty value shows as "--", so the name is never empty.
     */
    override fun getName(): String {
        return if (value.isNullOrEmpty()) {
            "--"
        } else {
            value
        }
    }
}
