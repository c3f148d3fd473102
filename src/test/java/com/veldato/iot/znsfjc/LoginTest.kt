/*
 * Exercises signing in and out through the real screens, against a server started fresh for each
 * test. It covers the login screen's checks before a code is sent, the verify-code screen with its
 * countdown, the debug screen that changes the server address, logout, and the session cleared
 * when the server rejects a token. Lasting state lives in SharedPrefsStore, UserSession and
 * GreenHouseManager, so the tests check reloaded sessions and stored keys, not only what is shown.
 * The server records SMS codes and request hosts, and the tests read these back to type the right
 * code or to check where a request went.
 */
package com.veldato.iot.znsfjc

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import app.api.CommonApi
import app.api.StatisticApi
import app.api.UserApi
import com.common.lib.util.toRequestBody
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.bean.MonitorPointInfoBean
import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.http.RequestHandler
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.ui.activity.DebugActivity
import com.veldato.iot.znsfjc.ui.activity.LoginActivity
import com.veldato.iot.znsfjc.ui.activity.MainActivity
import com.veldato.iot.znsfjc.ui.activity.SettingActivity
import com.veldato.iot.znsfjc.ui.activity.VerifyCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import network.ServiceFactory
import storage.SharedPrefsStore
import stubserver.StubServer

/** Signing in and out against the stand-in server: login, verify code, debug screen, logout, expired session. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * This is a lateinit var because a test may swap in a restarted server; tearDown stops
     * whichever one is current.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Backend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** A returning user with no session: the app starts on the login screen. */
    private fun loginScreen(): Screens {
        // Both stored flags are set before launch so that the app opens straight onto login.
        SharedPrefsStore.put("has_agree_agreement", true)
        SharedPrefsStore.put("has_guided", true)
        return Screens().launch()
    }

    /**
     * Typing can start work of its own, as a complete verify code signs in, so the screens settle
     * after each entry.
     */
    private fun Screens.type(id: Int, text: String) = apply { top.findViewById<EditText>(id).setText(text); settle() }

    @Test
    fun loginChecksAgreementAndNumberThenRequestsCode() {
        val screens = loginScreen().type(R.id.et_phone_num, Backend.PHONE)
        // Without agreement first, the code button refuses with a toast and starts an animation on
        // the agreement row.
        screens.top.findViewById<View>(R.id.ll_verify_code).performClick()
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast())
        assertNotNull(screens.top.findViewById<View>(R.id.ll_agreement).animation) // the shake

        // Agreeing now lets the following attempts reach the phone number check.
        screens.top.findViewById<View>(R.id.iv_agree).performClick()
        // A seven-digit number fails the format check, and the server never records a code for it.
        screens.type(R.id.et_phone_num, "1380000").click("获取验证码")
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastSmsCode("1380000"))

        // A well-formed number that has no account is refused, and the user stays on the login
        // screen.
        screens.type(R.id.et_phone_num, "13600000000").click("获取验证码") // no account
        assertEquals("该手机号未开通账号", ShadowToast.getTextOfLatestToast())
        assertTrue(screens.top is LoginActivity)

        screens.type(R.id.et_phone_num, Backend.PHONE).click("获取验证码")
        // Only for the known number does the server record a code and the app move on to the
        // verify screen.
        assertNotNull(server.lastSmsCode(Backend.PHONE))
        assertTrue(screens.top is VerifyCodeActivity)
        assertTrue(screens.texts().contains("+86 ${Backend.PHONE}"))
    }

    @Test
    fun verifyCodeRejectsAWrongCodeResendsAfterCountdownAndSignsIn() {
        val screens = loginScreen().type(R.id.et_phone_num, Backend.PHONE)
        screens.top.findViewById<View>(R.id.iv_agree).performClick()
        screens.click("获取验证码")
        val first = server.lastSmsCode(Backend.PHONE)!!
        // The real code plus 1, wrapped at 10000 and padded to four digits, so it always differs
        // from the real one: 0042 becomes 0043 and 9999 becomes 0000.
        screens.type(R.id.et_code, "%04d".format((first.toInt() + 1) % 10000))
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A wrong code leaves the user on the same screen with no dialog open, and the session
        // stays empty.
        assertTrue(screens.top is VerifyCodeActivity && screens.dialogs().isEmpty())
        assertFalse(UserSession.instance.isLoggedIn())

        val resend = screens.top.findViewById<android.widget.TextView>(R.id.tv_count_down)
        assertFalse(resend.isEnabled)
        // The loop runs at most 70 rounds and stops settling once the button is enabled again,
        // which covers the 60 seconds the button's text counts down.
        repeat(70) { if (!resend.isEnabled) screens.settle() } // the countdown runs in real time
        screens.click("重新发送")
        // Right after the resend, the countdown starts again from 60s.
        assertEquals("重新发送（60s）", resend.text.toString())

        // The newest code works, and typing it is enough to sign in.
        screens.type(R.id.et_code, server.lastSmsCode(Backend.PHONE)!!)
        assertTrue(screens.top is MainActivity)
        // The profile is read from a fresh session to prove it was stored, not only held in
        // memory.
        assertEquals(Backend.PHONE, UserSession().apply { loadUserInfo() }.userInfo?.phone)
    }

    @Test
    fun debugScreenSwitchesTheServerAddressAndCopiesTheDeviceToken() {
        // The environment line on the login screen opens the debug screen.
        val screens = loginScreen().click("当前环境：生产环境")
        assertTrue(screens.top is DebugActivity)
        screens.click("开发环境")
        assertTrue(screens.texts().contains("当前环境：开发环境"))
        assertTrue(screens.texts().contains("服务地址：http://localhost:8089/"))

        screens.click("复制推送设备号")
        val clip = (screens.top.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard holds the push token, and the next assertion makes sure that token is not
        // empty.
        assertEquals(UserSession.instance.pushToken, clip.getItemAt(0).text.toString())
        assertFalse(UserSession.instance.pushToken.isNullOrEmpty())

        // The choice is kept, and the next request goes to the new address.
        screens.top.finish()
        // A newly launched login screen reads the stored choice.
        val login = Screens().launch()
        assertTrue(login.texts().contains("当前环境：开发环境"))
        login.top.findViewById<View>(R.id.iv_agree).performClick()
        login.type(R.id.et_phone_num, Backend.PHONE).click("获取验证码")
        // The server records the host that came with the code request, so this shows the request
        // went to the new address.
        assertEquals("localhost:8089", server.lastHost())
    }

    @Test
    fun logoutFromAccountSettingsEndsTheSessionAndReturnsToLogin() {
        Backend.signIn(server)
        val screens = Screens().launch()
        // A signed-in start offers an upgrade, and its close icon dismisses the dialog before the
        // tabs are used.
        screens.dialogs().last().findViewById<View>(R.id.iv_close).performClick() // the upgrade offer
        screens.settle().click("我的").click("账号设置")
        assertTrue(screens.top is SettingActivity)
        // A greenhouse is chosen before logout, so its removal below proves something.
        assertNotNull(GreenHouseManager.getInstance().greenHouse)
        // The token is kept so it can be replayed after logout.
        val token = UserSession.instance.token

        screens.click("退出登录").click("确定")
        assertTrue(screens.top is LoginActivity)
        assertFalse(UserSession().apply { loadUserInfo() }.isLoggedIn())
        assertNull(GreenHouseManager.getInstance().greenHouse)
        // Logout clears both the in-memory greenhouse and its stored key.
        assertNull(SharedPrefsStore.getString("green_house"))
        UserSession.instance.saveUserInfo(UserInfoBean(token = token)) // the server has ended it
        // The server refuses the old token with code 520, so the session ended on the server as
        // well as in the app.
        assertEquals(520, runBlocking { ServiceFactory.create(UserApi::class.java).getPersonalDetail() }.code)
    }

    @Test
    fun unknownTokenClearsTheSessionAndOpensLoginThroughTheRouter() {
        Backend.signIn(server)
        // Restarting drops every token the server issued, while the app still holds its own.
        server.stop()
        server = Backend.start() // a restarted server knows no token
        val screens = Screens().launch().settle()
        assertTrue(screens.top is LoginActivity)
        assertFalse(UserSession.instance.isLoggedIn())
        // The stored profile under "userInfo" is removed, not just the in-memory session.
        assertNull(SharedPrefsStore.getString("userInfo"))
        assertEquals(1, screens.openCount())
    }

    @Test
    fun refusalsClearWhatTheirCodeNames() {
        Backend.signIn(server)
        val manager = GreenHouseManager.getInstance()
        // Greenhouse 101 and point 1001 are set first, so each refusal below has something to
        // clear.
        manager.changeGreenHouseAndMonitorPoint(GreenHouseBean(101, "1号连栋温室", 11), MonitorPointInfoBean(1001, "番茄A区1号点"))
        val codes = mutableListOf<Int>()
        // Sends one request through RequestHandler, collects the code its error callback receives,
        // and settles so the MainScope coroutine can finish before the assertions.
        fun <D> send(api: suspend () -> ResponseBean<D>) {
            RequestHandler.handleRequest(MainScope(), api, error = { code, _, _ -> codes += code })
            Screens().settle()
        }

        // A point and a greenhouse of another user's: the point, then the greenhouse are cleared.
        send { ServiceFactory.create(StatisticApi::class.java).getDayStatistic(toRequestBody(mapOf("monitorPointId" to 1006))) }
        // Point 1006 is not this user's: code 19020 clears only the monitor point and leaves the
        // greenhouse.
        assertEquals(listOf(19020), codes)
        assertNull(manager.monitorPoint)
        assertNotNull(manager.greenHouse)
        send { ServiceFactory.create(CommonApi::class.java).getMonitorPoints(104) }
        // Greenhouse 104 brings code 19019, which clears the greenhouse; the user stays signed in,
        // unlike when a token is rejected.
        assertEquals(listOf(19020, 19019), codes)
        assertNull(manager.greenHouse)
        assertTrue(UserSession.instance.isLoggedIn())
    }
}
