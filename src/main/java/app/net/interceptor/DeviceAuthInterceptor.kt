/*
 * Adds the device id and, when one exists, the session token as headers on every outgoing OkHttp
 * request.
 */
package app.net.interceptor

import com.veldato.iot.znsfjc.base.manager.UserSession
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为请求添加 deviceId 与 token 请求头的拦截器
 */
class DeviceAuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String? = UserSession.instance.token
        // A null device id makes the !! throw, and the request does not proceed.
        val deviceId: String = UserSession.instance.getDeviceId()!!
        val request = chain.request().newBuilder().header("deviceId", deviceId).apply {
            // A null or empty token is left out rather than sent blank.
            if (!token.isNullOrEmpty()) header("token", token)
        }.build()
        return chain.proceed(request)
    }
}
