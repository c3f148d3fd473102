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
    var onComplete: ((D?) -> Unit)? = null

    fun api(api: suspend () -> ResponseBean<D>) {
        this.api = api
    }

    fun onComplete(onComplete: (D?) -> Unit) {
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
     * onComplete and onSuccess both get the data of a successful reply, onComplete first.
     */
    fun send(showErrorToast: Boolean, isNeedCheckLimit: Boolean, scope: CoroutineScope): Job {
        val success: (D?) -> Unit = { onComplete?.invoke(it); onSuccess?.invoke(it) }
        return RequestHandler.handleRequest(scope, api, success, onError, null, showErrorToast, isNeedCheckLimit)
    }
}
