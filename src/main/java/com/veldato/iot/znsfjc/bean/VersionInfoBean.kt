/*
 * Holds version and upgrade details; fields default to empty text or zero.
 */
package com.veldato.iot.znsfjc.bean

data class VersionInfoBean(
    val versionNo: String? = "",
    val versionNumber: String? = "",
    val upgradeType: Int = 0,
    val upgradeStatement: String? = "",
    val ossUrl: String? = ""
)
