/*
 * Checks the app's first screens under Robolectric: the agreement dialog and the path when it is
 * refused, the guide, the launch once both start-up flags are saved, and an activity opened
 * directly before the app has initialised. Each test builds its own Screens and sets only the
 * flags its path needs, so the launch decides which screen appears first.
 */
package com.veldato.iot.znsfjc

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.veldato.iot.znsfjc.base.manager.UserSession
import com.veldato.iot.znsfjc.base.web.GYWebViewActivity
import com.veldato.iot.znsfjc.ui.activity.GuideActivity
import com.veldato.iot.znsfjc.ui.activity.LoginActivity
import com.veldato.iot.znsfjc.ui.activity.MainActivity
import com.veldato.iot.znsfjc.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.SharedPrefsStore

/** Start-up: agreement, privacy warning, guide, second launch, activities opened before initAll. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun firstRunAgreeSavesFlagInitialisesAndShowsGuide() {
        val screens = Screens().launch()
        assertTrue(screens.texts().containsAll(listOf("同意", "不同意")))
        val window = screens.dialogs().last().window!!.decorView
        val agree = Screens.find(window) { it is TextView && it.text == "同意" }!!
        // The button's y position in the window plus its height must not exceed the dialog
        // window's height, so the whole button lies inside the dialog.
        assertTrue(IntArray(2).also(agree::getLocationInWindow)[1] + agree.height <= window.height)
        // The app must not initialise before the agreement is accepted.
        assertFalse(JzcApp.instance.isInited())

        screens.click("同意")
        assertEquals(0, ShadowToast.shownToastCount())

        assertTrue(SharedPrefsStore.getBoolean("has_agree_agreement"))
        assertTrue(JzcApp.instance.isInited())
        assertTrue(screens.top is GuideActivity)
    }

    @Test
    fun disagreeShowsPrivacyWarningThatReopensTheAgreementOrExits() {
        val screens = Screens().launch().click("不同意")
        assertTrue(screens.texts().contains("如您不同意本隐私政策，我们将无法为您提供服务"))

        screens.click("查看协议")
        assertTrue(screens.texts().contains("同意"))

        screens.click("不同意").click("退出")
        // Either the top activity is finishing or every opened one is, which covers both ways the
        // exit can close the app.
        assertTrue(screens.top.isFinishing || screens.controllersFinished())
        assertFalse(SharedPrefsStore.getBoolean("has_agree_agreement"))
    }

    @Test
    fun agreementLinkOpensTheWebPageWithItsTitle() {
        val screens = Screens().launch().click("《隐私政策》")
        assertTrue(screens.top is GYWebViewActivity)
        assertTrue(screens.texts().contains("隐私协议"))
    }

    @Test
    fun guideSkipLeadsToLoginWithoutSessionAndStartToMainWithOne() {
        val screens = Screens().launch().click("同意").click("跳过")
        assertTrue(SharedPrefsStore.getBoolean("has_guided"))
        assertTrue(screens.top is LoginActivity)

        // A saved session changes where the guide's last page leads; the guide is then reopened
        // directly on top of the login.
        UserSession.instance.saveUserInfo(UserInfoBean(userName = "zhangsan", token = "t"))
        val guide = screens.open(Intent(screens.top, GuideActivity::class.java)).top
        // Jumps to the third page without animation, where the 立即体验 button is expected.
        guide.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
        screens.settle().click("立即体验")
        assertTrue(screens.top is MainActivity)
    }

    @Test
    fun secondLaunchGoesStraightPastAgreementAndGuide() {
        SharedPrefsStore.put("has_agree_agreement", true)
        SharedPrefsStore.put("has_guided", true)
        val screens = Screens().launch()
        assertTrue(JzcApp.instance.isInited())
        assertTrue(screens.top is LoginActivity)
    }

    @Test
    fun activityCreatedBeforeInitAllIsSentToSplash() {
        val context = ApplicationProvider.getApplicationContext<JzcApp>()
        // LoginActivity opened before initialisation is redirected, and only the splash stays
        // open.
        val screens = Screens().open(Intent(context, LoginActivity::class.java))
        assertTrue(screens.top is SplashActivity)
        assertEquals(1, screens.openCount())
    }
}
