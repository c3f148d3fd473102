/*
 * Covers the main activity. That includes its bottom tabs over a pager that ignores swipes, the
 * upgrade dialog shown at start, and the unread badge on the messages tab. It also covers the
 * greenhouse choice, which the tabs follow and which is kept across restarts. Helper properties
 * read the tab layout, the badge text and the flipper's current message from whatever screen is on
 * top. Every test signs in first against a server made for that test, whose data fix the numbers
 * asserted, such as nine unread messages.
 */
package com.veldato.iot.znsfjc

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.api.MessageApi
import com.google.android.material.tabs.TabLayout
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.bean.MonitorPointInfoBean
import com.veldato.iot.znsfjc.ui.activity.MainActivity
import com.veldato.iot.znsfjc.ui.activity.MessageDetailActivity
import com.veldato.iot.znsfjc.ui.dialog.GreenHouseSelectDialog
import kotlinx.coroutines.runBlocking
import network.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.SharedPrefsStore

/** Main screen: tabs, upgrade check, unread badge; the greenhouse choice every tab follows. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own server.
     */
    private val server = Backend.start()

    @After
    fun stop() = server.stop()

    private val Screens.tabs get() = top.findViewById<TabLayout>(R.id.tab_layout_main)

    /** The unread badge on the messages tab, null when hidden. */
    private val Screens.badge
        get() = tabs.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tv_count).takeIf { it.isShown }?.text?.toString()

    /**
     * The flipper's current child is the TextView holding the rotating message.
     */
    private val Screens.message get() = (top.findViewById<ViewFlipper>(R.id.warning_flipper).currentView as TextView).text.toString()

    @Test
    fun upgradeDialogTabsAndReselectRefreshingThePage() {
        Backend.signIn(server)
        val screens = Screens().launch().settle(2)
        assertTrue(screens.top is MainActivity)
        assertTrue(screens.texts().containsAll(listOf("发现新版本", "立即更新")))
        val window = screens.dialogs().last().window!!.decorView
        // The dialog's window must be wider than half the screen.
        assertTrue(window.width > window.resources.displayMetrics.widthPixels / 2)
        screens.dialogs().last().findViewById<View>(R.id.iv_close).performClick()

        // The first text in each tab's custom view is its title.
        val titles = (0 until screens.tabs.tabCount).map { Screens.texts(screens.tabs.getTabAt(it)!!.customView!!).first() }
        assertEquals(listOf("设备", "数据", "消息", "我的"), titles)
        val pager = screens.top.findViewById<ViewPager2>(R.id.view_pager)
        // Swiping is switched off, so pages change only through the tabs.
        assertFalse(pager.isUserInputEnabled)
        screens.click("数据")
        assertEquals(1, pager.currentItem)
        screens.click("设备")
        assertEquals(0, pager.currentItem)

        // Messages read on another phone show after tapping the current tab again.
        runBlocking { ServiceFactory.create(MessageApi::class.java).markAllRead(101) }
        // Clicking the tab that is already selected reloads it, after which the flipper shows the
        // no-unread text.
        screens.click("设备")
        assertEquals("该温室设备暂无未读信息", screens.message)
    }

    @Test
    fun unreadBadgeFollowsTheServerOnRestart() {
        Backend.signIn(server)
        val screens = Backend.mainScreen()
        assertEquals("9", screens.badge)

        // Opening the message shown in the flipper marks it read, so after a restart the badge
        // drops from 9 to 8.
        screens.click(screens.message)
        assertTrue(screens.top is MessageDetailActivity)
        screens.top.finish()
        screens.settle().restartTop()
        assertEquals("8", screens.badge)
    }

    @Test
    fun greenhousePickedFromTheOrgTreeIsKeptAcrossRestarts() {
        Backend.signIn(server)
        val screens = Backend.mainScreen().click("1号连栋温室")
        assertTrue(screens.texts().containsAll(listOf("公司", "基地", "温室", "绿源农业科技有限公司")))
        // Picking company, then base, then greenhouse updates the devices tab to that greenhouse's
        // weather and its total of 4 devices.
        screens.click("绿源农业科技有限公司").click("青州花卉基地").click("3号日光温室").settle()
        assertTrue(screens.texts().containsAll(listOf("3号日光温室", "阴 18~28°C", "(4)")))

        // mainScreen starts the app again, so the choice can only have come back through storage.
        val restarted = Backend.mainScreen()
        assertTrue(restarted.top is MainActivity)
        assertTrue(restarted.texts().contains("3号日光温室"))
    }

    @Test
    fun pickerWithMonitorPointsHandsOnTheGreenhouseAndPointChosen() {
        Backend.signIn(server)
        val screens = Backend.mainScreen()
        var picked: Pair<GreenHouseBean, MonitorPointInfoBean>? = null
        // With 2 the picker goes on past the greenhouse to a monitor point, and the listener
        // receives both.
        GreenHouseSelectDialog.newInstance(2).setOnMonitorPointSelectedListener { greenHouse, point -> picked = greenHouse to point }
            .show(screens.top as FragmentActivity)
        screens.settle().click("绿源农业科技有限公司").click("寿光蔬菜基地").click("1号连栋温室").click("番茄B区2号点")
        // The pair must be the greenhouse and the point that were clicked, 101 and 1002.
        assertEquals(GreenHouseBean(101, "1号连栋温室", 11) to MonitorPointInfoBean(1002, "番茄B区2号点"), picked)
    }

    @Test
    fun greenhouseTheServerNoLongerAllowsIsCleared() {
        Backend.signIn(server)
        // A stored greenhouse the server no longer allows is dropped at start: the prompt shows
        // and the stored key is gone.
        SharedPrefsStore.put("green_house", GreenHouseBean(104, "4号日光温室", 12))
        val screens = Backend.mainScreen()
        assertTrue(screens.texts().contains("请选择温室"))
        assertNull(SharedPrefsStore.getString("green_house"))
    }

    @Test
    fun withoutGreenhousesThePickerShowsTheEmptyView() {
        // This signs in as a second account, one that has no greenhouses.
        Backend.signIn(server, "13700000000")
        val screens = Backend.mainScreen()
        assertTrue(screens.texts().containsAll(listOf("请选择温室", "(0)", "暂无数据")))
        // With no greenhouse there are no unread counts, and the badge stays hidden.
        assertNull(screens.badge)

        screens.click("请选择温室")
        assertTrue(screens.texts().contains("什么都没有哦~"))
    }
}
