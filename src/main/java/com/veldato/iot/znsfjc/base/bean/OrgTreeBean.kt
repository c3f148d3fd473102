package com.veldato.iot.znsfjc.base.bean

data class OrgTreeBean(
    val value: Long = 0,
    val label: String? = "",
    val children: List<OrgTreeBean>? = null
): IBaseSelect {
    override fun getId(): Long {
        return value
    }

    /**
     * A null or empty label shows as "--"; children is null by default.
     */
    override fun getName(): String {
        return if (label.isNullOrEmpty()) {
            "--"
        } else {
            label
        }
    }
}
