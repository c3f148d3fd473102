/*
 * Monitor point option whose key and value serve as the shared id and name.
 */
package com.veldato.iot.znsfjc.base.bean

data class MonitorPointInfoBean(
    val key: Long = 0,
    val value: String? = "",
    val disabled: Boolean = false,
    val isIrrigatePush: Boolean = false
) :
    IBaseSelect {
    override val id: Long get() {
        return key
    }

    override val name: String get() {
        // A null or empty value is shown as "--".
        return if (value.isNullOrEmpty()) {
            "--"
        } else {
            value
        }
    }
}
