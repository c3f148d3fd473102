package com.veldato.iot.znsfjc.base.bean

/**
 * Id and display name pair shared by selectable beans.
 */
interface IBaseSelect {
    fun getId(): Long

    fun getName(): String
}
