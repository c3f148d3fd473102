package com.veldato.iot.znsfjc.base.http

import com.veldato.iot.znsfjc.base.bean.ResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Collects a request and its callbacks, then passes them to RequestHandler.handleRequest.
 */
class RequestBuilder<D> {
    lateinit var api: suspend () -> ResponseBean<D>
    var onSuccess: ((D?) -> Unit)? = null
    var onError: ((Int, String, String) -> Unit)? = null
    var onComplete: (() -> Unit)? = null

    fun api(api: suspend () -> ResponseBean<D>) {
        this.api = api
    }

    fun onComplete(onComplete: () -> Unit) {
        this.onComplete = onComplete
    }

    fun onError(onError: (Int, String, String) -> Unit) {
        this.onError = onError
    }

    fun onSuccess(onSuccess: (D?) -> Unit) {
        this.onSuccess = onSuccess
    }

    /**
     * api must be set first or send throws, since it is lateinit; unset callbacks are skipped.
     */
    fun send(showErrorToast: Boolean, isNeedCheckLimit: Boolean, scope: CoroutineScope): Job {
        return RequestHandler.handleRequest(scope, api, onSuccess, onError, onComplete, showErrorToast, isNeedCheckLimit)
    }
}
