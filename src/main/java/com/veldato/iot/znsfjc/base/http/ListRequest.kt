package com.veldato.iot.znsfjc.base.http

import com.veldato.iot.znsfjc.base.bean.ResponseBean

class ListRequest<D, T> {
    /**
     * listApi and listMapper must both be set before use; they are lateinit.
     */
    lateinit var listApi: suspend () -> ResponseBean<D>
    lateinit var listMapper: (D?) -> List<T>?
    var onError: ((Int, String, String) -> Unit)? = null

    fun listApi(listApi: suspend () -> ResponseBean<D>) {
        this.listApi = listApi
    }

    fun listMapper(listMapper: (D?) -> List<T>?) {
        this.listMapper = listMapper
    }
}
