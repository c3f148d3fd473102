package com.common.lib.util

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 把请求参数（Map 或实体）转成 JSON 请求体
 */
object JsonBodyUtils {

    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    fun toRequestBody(params: Any?): RequestBody = gson.toJson(params).toRequestBody(jsonType)
}

fun toRequestBody(params: Any?): RequestBody = JsonBodyUtils.toRequestBody(params)
