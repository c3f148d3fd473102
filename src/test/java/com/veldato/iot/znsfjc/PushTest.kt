/*
 * Exercises the push path end to end under Robolectric: each test drives the app through Screens
 * and then checks which activity ends on top or what the Backend server recorded. click() wraps
 * the given extras in a UMessage and asks UmengNotifyClick for the intent a relay activity would
 * receive, and Screens.open then follows that intent through the splash to its destination. Most
 * tests go through signedInMain, so Backend.signIn runs before Screens().launch() and the splash
 * takes the signed-in branch. The server is stopped after every test.
 */
package com.veldato.iot.znsfjc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.push.MfrMessageActivity
import com.veldato.iot.znsfjc.push.UPushMessageActivity
import com.veldato.iot.znsfjc.base.web.GYWebViewActivity
import com.veldato.iot.znsfjc.ui.activity.LoginActivity
import com.veldato.iot.znsfjc.ui.activity.MainActivity
import com.veldato.iot.znsfjc.ui.activity.MessageDetailActivity
import com.veldato.iot.znsfjc.ui.activity.ProfileActivity
import com.veldato.iot.znsfjc.ui.activity.VerifyCodeActivity
import com.veldato.iot.znsfjc.ui.fragment.StatisticFragmentNew
import com.veldato.iot.znsfjc.widget.VerifyCodeView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.SharedPrefsStore

/** Push: device token, notification clicks, launch extras and routes, the foreground report. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, started before
     * any screen opens.
     */
    private val server = Backend.start()
    /**
     * A getter rather than a stored value, so it always returns the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<JzcApp>()

    @After
    fun stop() = server.stop()

    /** A click on the notification of a message with these extras, as the push service delivers it. */
    private fun click(relay: Class<out Activity>, vararg extra: Pair<String, String>): Intent =
        UmengNotifyClick.clickIntent(app, relay, UMessage(JSONObject().put("extra", JSONObject(extra.toMap()))))

    /** extraInfo naming a monitoring point of greenhouse 102 (base 11) */
    private fun point(id: Int, name: String) =
        """{"greenhouseId":"102","greenhouseName":"2号连栋温室","baseId":"11","monitorPointId":"$id","monitorPointName":"$name"}"""

    /**
     * Signs in on the server before the launch so that the start-up lands on MainActivity; the
     * assertion fails early if it went anywhere else.
     */
    private fun signedInMain(): Screens {
        Backend.signIn(server)
        return Screens().launch().also { assertTrue(it.top is MainActivity) }
    }

    @Test
    fun deviceTokenIsRegisteredAndSentAfterLogin() {
        // Both start-up flags are set so the launch skips the agreement and the guide and stops on
        // the login screen.
        SharedPrefsStore.put("has_agree_agreement", true)
        SharedPrefsStore.put("has_guided", true)
        val screens = Screens().launch()
        // The token is read before signing in, and the !! fails the test if none is set yet; the
        // end of the test checks that this same token was reported after the login.
        val token = UserSession.instance.pushToken!!

        val login = screens.top as LoginActivity
        login.findViewById<EditText>(R.id.et_phone_num).setText(Backend.PHONE)
        login.findViewById<View>(R.id.iv_agree).performClick()
        login.findViewById<View>(R.id.ll_verify_code).performClick()
        // settle() picks up the VerifyCodeActivity that the tap started.
        val verify = screens.settle().top as VerifyCodeActivity
        // the code boxes report the typed code
        verify.findViewById<VerifyCodeView>(R.id.verify_code_view).onCompleteListener!!(server.lastSmsCode(Backend.PHONE)!!)
        screens.settle()

        assertTrue(screens.top is MainActivity)
        // single() fails if the token was sent zero times or more than once, so the login must
        // report it exactly once.
        val sent = server.umengTokenCalls().single()
        assertEquals(token, sent["deviceToken"])
        assertEquals("zhangsan", sent["userName"])
    }

    @Test
    fun notificationClicksRelayThroughTheSplashToTheScreenTheyName() {
        // App not started: the SDK's relay hands the whole bundle to the splash, which starts the app.
        Backend.signIn(server)
        // The splash only forwards the click because a session already exists on the server.
        val screens = Screens().open(click(UPushMessageActivity::class.java, "businessCode" to "7", "extraInfo" to """{"messageId":"5001"}"""))
        assertTrue(screens.top is MessageDetailActivity)
        assertTrue(screens.texts().contains("基质含水量过低"))

        // App running: the vendor relay goes through the splash to the running main screen.
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "7", "extraInfo" to """{"messageId":"5002"}"""))
        assertTrue(screens.texts().contains("进液量传感器数据异常"))
        assertEquals(2, screens.openCount()) // main + detail: relay and splash finished

        // With neither businessCode nor path, the click only brings the main screen back, and the
        // detail above it closes as well, so one screen stays open.
        screens.open(click(UPushMessageActivity::class.java, "type" to "warn"))
        assertTrue(screens.top is MainActivity)
        assertEquals(1, screens.openCount())

        // Signed out: the splash sends the click to the login, leaving no relay behind.
        UserSession.instance.clear()
        // Code 5 is used here only to produce a click; without a session the splash sends it to
        // the login instead.
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "5"))
        assertTrue(screens.top is LoginActivity)
        // The two open screens are the login and the main screen still running below it; the relay
        // and the splash have both finished.
        assertEquals(2, screens.openCount())
    }

    @Test
    fun businessCodeSixSwitchesTheChoiceOrRefreshesTheDataTab() {
        val screens = signedInMain()
        val main = screens.top as MainActivity
        // The data tab's view is held across the clicks, and its texts are read directly because
        // the top screen stays the main activity.
        val data = main.supportFragmentManager.fragments.filterIsInstance<StatisticFragmentNew>().single().requireView()
        val manager = GreenHouseManager.getInstance()

        // businessCode 6 carries a monitoring point in extraInfo: greenhouse 102 and point 1003
        // become the manager's choice, and the main pager moves to the statistic tab.
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "6", "extraInfo" to point(1003, "黄瓜A区1号点")))
        assertEquals(102L, manager.greenHouse?.greenHouseId)
        assertEquals(1003L, manager.monitorPoint?.key)
        assertEquals(MainActivity.MainTab.STATISTIC.position, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertTrue(Screens.texts(data).contains("黄瓜A区1号点"))

        // another point of the same greenhouse
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "6", "extraInfo" to point(1004, "黄瓜B区2号点")))
        assertEquals(1004L, manager.monitorPoint?.key)
        assertTrue(Screens.texts(data).contains("黄瓜B区2号点"))

        // the same point again: the data pages reload, from the hour page
        val pages = data.findViewById<ViewPager>(R.id.view_pager)
        // Page 3 is set first, so the drop back to page 1 is the visible sign that the data pages
        // reloaded.
        pages.currentItem = 3
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "6", "extraInfo" to point(1004, "黄瓜B区2号点")))
        assertEquals(1, pages.currentItem)
    }

    @Test
    fun codeFiveOnANewIntentShowsTheDevicesTabAndBadExtrasChangeNothing() {
        val screens = signedInMain()
        val pager = screens.top.findViewById<ViewPager2>(R.id.view_pager)
        // Starting from the MINE tab makes the move to DEVICE observable.
        pager.currentItem = MainActivity.MainTab.MINE.position
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "5"))
        assertEquals(MainActivity.MainTab.DEVICE.position, pager.currentItem)

        val before = GreenHouseManager.getInstance().greenHouse
        // An unknown businessCode leaves the tab where code 5 put it, even though its extraInfo is
        // valid.
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "x", "extraInfo" to point(1003, "黄瓜A区1号点")))
        assertEquals(MainActivity.MainTab.DEVICE.position, pager.currentItem)
        // extraInfo that is not JSON leaves the chosen greenhouse as it was, and the main screen
        // stays on top.
        screens.open(click(MfrMessageActivity::class.java, "businessCode" to "6", "extraInfo" to "{bad"))
        assertEquals(before, GreenHouseManager.getInstance().greenHouse)
        assertTrue(screens.top is MainActivity)
    }

    @Test
    fun pathOpensTheRoutedScreen() {
        val screens = signedInMain()
        // A path extra is routed directly; the extra settle lets the profile load the user's name
        // from the server.
        screens.open(click(MfrMessageActivity::class.java, "path" to "/app/profile"))
        assertTrue(screens.top is ProfileActivity)
        assertTrue(screens.settle().texts().contains("zhangsan"))
    }

    @Test
    fun withoutSessionTheInterceptorStopsRoutesButTheWebPageAndOpensTheLogin() {
        // Only the agreement flag is set, so the launch stops on the guide with no session.
        SharedPrefsStore.put("has_agree_agreement", true)
        val screens = Screens().launch() // the guide
        val stopped = mutableListOf<String>()
        // onInterrupt records each route the interceptor blocks; onArrival must be overridden but
        // has nothing to check.
        val callback = object : NavCallback() {
            override fun onArrival(postcard: Postcard) {}
            override fun onInterrupt(postcard: Postcard) { stopped += postcard.path }
        }
        ARouter.getInstance().build("/app/profile").navigation(app, callback)
        assertTrue(screens.settle().top is LoginActivity)
        ARouter.getInstance().build("/common/web").navigation(app, callback)
        assertTrue(screens.settle().top is GYWebViewActivity)
        // Of the two navigations only the profile route is interrupted, and the login opens in its
        // place; the web route passes.
        assertEquals(listOf("/app/profile"), stopped)
    }

    @Test
    fun eachReturnToTheForegroundClearsTheBadgeAndReportsWhenSignedIn() {
        val screens = signedInMain()
        val reports = server.appHandleCalls().size
        assertTrue(reports > 0) // the start is a return to the foreground too
        screens.open(Intent(app, ProfileActivity::class.java)).background()
        assertEquals(reports, server.appHandleCalls().size) // moving within the app or leaving it is none

        val badge = PushAgent.getInstance(app)
        // A non-zero badge is set just before the return so that the reset to 0 can be seen.
        badge.setBadgeNum(3)
        screens.foreground()
        assertEquals(0, badge.badgeNum)
        assertTrue(server.appHandleCalls().size > reports)
        assertEquals("zhangsan", server.appHandleCalls().last()["account"])

        // Once the session is cleared, the badge still resets on return but no report is sent.
        UserSession.instance.clear()
        val after = server.appHandleCalls().size
        badge.setBadgeNum(3)
        screens.background().foreground()
        assertEquals(0, badge.badgeNum)
        assertEquals(after, server.appHandleCalls().size)
    }
}
