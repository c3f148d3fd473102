/*
 * Id-and-name contract shared by selectable items such as monitor points.
 */
package com.veldato.iot.znsfjc.base.bean

interface IBaseSelect {
    val id: Long

    val name: String
}
