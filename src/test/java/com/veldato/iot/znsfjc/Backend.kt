/*
 * Test support that starts an in-process StubServer on the port of the configured base address and
 * signs a user in through its SMS code flow. signIn requests a code, logs in with the code the
 * server last issued and saves the returned user in UserSession. slow rebuilds ServiceFactory with
 * an interceptor that delays matching calls before handing them to DeviceAuthInterceptor.
 * mainScreen launches the app and closes the upgrade dialog if one is open.
 */
package com.veldato.iot.znsfjc

import app.api.UserApi
import app.net.interceptor.DeviceAuthInterceptor
import com.common.lib.util.JsonBodyUtils
import android.view.View
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.manager.UserSession
import config.AppConfig
import kotlinx.coroutines.runBlocking
import network.ServiceFactory
import okhttp3.Interceptor
import okio.Buffer
import storage.SharedPrefsStore
import stubserver.StubServer
import java.net.URI

/** The stand-in server, started in-process where the app's base_url setting points, and sign-in. */
object Backend {
    const val PHONE = "13800000000"

    /**
     * Only the port is taken from base_url; the server is started on it.
     */
    fun start(): StubServer = StubServer().apply { start(URI(AppConfig.config.baseUrl()).port) }

    /** A returning user: agreement and guide done, signed in through the server's SMS code. */
    fun signIn(server: StubServer, phone: String = PHONE) {
        // A new process keeps no greenhouse in memory from an earlier test.
        GreenHouseManager.getInstance().clear()
        // These two flags let the splash skip the agreement and guide screens for this user.
        SharedPrefsStore.put("has_agree_agreement", true)
        SharedPrefsStore.put("has_guided", true)
        val api = ServiceFactory.create(UserApi::class.java)
        runBlocking {
            api.getSmsVerificationCode(phone)
            val body = JsonBodyUtils.toRequestBody(mapOf("phone" to phone, "code" to server.lastSmsCode(phone)))
            // The !! fails the call with NullPointerException if login returns no user data.
            UserSession.instance.saveUserInfo(api.login(body).data!!)
        }
    }

    /** Calls whose address or body holds [part] reach the server [seconds] late, as over a slow network. */
    fun slow(part: String, seconds: Long) {
        // The set-up the splash runs for an agreed user sets the service factory up again, so it runs first.
        JzcApp.instance.initAll()
        ServiceFactory.init(AppConfig.config.baseUrl(), Interceptor { chain ->
            val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            if (part in chain.request().url.toString() + body) Thread.sleep(seconds * 1000)
            // Every call, slowed or not, still goes through DeviceAuthInterceptor, as it would
            // with the usual set-up.
            DeviceAuthInterceptor().intercept(chain)
        })
    }

    /** The app started by the signed-in user: the main screen, the version check's upgrade dialog closed. */
    fun mainScreen(): Screens {
        val screens = Screens().launch().settle(2)
        // If no dialog is open, or the last one has no iv_close view, nothing is clicked.
        screens.dialogs().lastOrNull()?.findViewById<View>(R.id.iv_close)?.performClick()
        return screens.settle()
    }
}
