/*
 * User profile holder; only token is a var, so it can be changed without a copy.
 */
package com.veldato.iot.znsfjc.base.bean

data class UserInfoBean(
    val userName: String? = "", // 账号
    val phone: String? = "", // 手机号
    val userFullName: String? = "",
    val avatar: String? = "", // 头像
    val birthday: String? = "", // 生日
    val sex: Int = 0, // 性别
    var token: String? = ""
)
