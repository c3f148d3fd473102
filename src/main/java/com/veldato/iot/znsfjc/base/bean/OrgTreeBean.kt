/*
 * Org tree node whose value and label serve as the shared id and name; children holds nested nodes
 * of the same type and defaults to null.
 */
package com.veldato.iot.znsfjc.base.bean

data class OrgTreeBean(
    val value: Long = 0,
    val label: String? = "",
    val children: List<OrgTreeBean>? = null
): IBaseSelect {
    override val id: Long get() {
        return value
    }

    override val name: String get() {
        return if (label.isNullOrEmpty()) {
            "--"
        } else {
            label
        }
    }
}
