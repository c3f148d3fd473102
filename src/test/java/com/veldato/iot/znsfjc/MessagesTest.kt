/*
 * Tests the messages tab (WarnFragment) with its two child pages, warnings and abnormal records,
 * each a GYBaseListFragment loaded for the chosen greenhouse. Each test signs in, launches the
 * app, closes the upgrade prompt if one shows, and taps a main tab. Helpers find the WarnFragment
 * and its pages through the fragment managers, scroll a page to its end to ask for more, and read
 * the server's own unread count and message total for greenhouse 101 to check what the app's
 * actions did. The server data fix the sizes: 12 warnings and 12 records in pages of 10, and 24
 * messages, 9 of them unread.
 */
package com.veldato.iot.znsfjc

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.api.MessageApi
import com.common.lib.util.JsonBodyUtils
import com.google.android.material.tabs.TabLayout
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseListFragment
import com.veldato.iot.znsfjc.ui.activity.MessageDetailActivity
import com.veldato.iot.znsfjc.ui.activity.SplashActivity
import com.veldato.iot.znsfjc.ui.fragment.ExecListFragment
import com.veldato.iot.znsfjc.ui.fragment.WarnFragment
import com.veldato.iot.znsfjc.ui.fragment.WarnListFragment
import com.veldato.iot.znsfjc.widget.WarnFlipperLayout
import com.veldato.iot.znsfjc.widget.WarnTabView
import kotlinx.coroutines.runBlocking
import network.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The messages tab: warnings, abnormal records, read-all and delete-read, message detail. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    /**
     * This is a var so a test can restart the server; tearDown stops the current one.
     */
    private lateinit var server: StubServer
    private val api get() = ServiceFactory.create(MessageApi::class.java)

    @Before
    fun setUp() {
        server = Backend.start()
        Backend.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    /** From the app's start, past the upgrade prompt, onto the main tab at [position]. */
    private fun start(position: Int = 2): Screens {
        val screens = Screens().launch()
        // lastOrNull and the safe calls make closing optional, since the app may show no prompt at
        // all.
        screens.dialogs().lastOrNull()?.findViewById<View>(R.id.iv_close)?.performClick()
        screens.top.findViewById<TabLayout>(R.id.tab_layout_main).getTabAt(position)!!.view.performClick()
        return screens.settle(2)
    }

    /**
     * first throws if the activity holds no WarnFragment.
     */
    private fun Screens.warn() = (top as FragmentActivity).supportFragmentManager.fragments.first { it is WarnFragment } as WarnFragment

    /**
     * Takes the first child of type F and casts it, so callers can use the list members without
     * naming its type parameters.
     */
    private inline fun <reified F : Fragment> Screens.page() = warn().childFragmentManager.fragments.first { it is F } as GYBaseListFragment<*, *, *>

    private fun Screens.shown(f: Fragment) = Screens.texts(f.requireView())

    /** Scrolls the list to its end as a person would, which asks for the next page. */
    private fun Screens.scrollToEnd(list: GYBaseListFragment<*, *, *>): Screens {
        // Jumping to the last item reaches the end of the list, which asks for the next page.
        list.recyclerView.scrollToPosition(list.adapter!!.itemCount - 1)
        return settle(2)
    }

    /** What the server holds for greenhouse 101: unread messages, and all messages. */
    private fun unread() = runBlocking { api.getUnreadCount(101).data }

    private fun messageTotal() = runBlocking {
        // One page of 100 holds more than the 24 messages, so the size of its records is the full
        // total.
        api.getMessagePage(JsonBodyUtils.toRequestBody(mapOf("greenhouseId" to 101, "pageIndex" to 1, "pageSize" to 100))).data!!.records!!.size
    }

    @Test
    fun messagesTabFollowsTheChosenGreenhouseWithTwoTabs() {
        val screens = start()
        val warn = screens.warn()
        val tabs = warn.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // A tab counts as selected when its title is in the bold typeface.
        fun bold(i: Int) = (tabs.getTabAt(i)!!.customView as WarnTabView).titleView.typeface == Typeface.DEFAULT_BOLD
        assertTrue(screens.shown(warn).containsAll(listOf("1号连栋温室", "预警消息", "异常记录", "番茄A区1号点", "触发预警：基质含水量过低")))
        assertTrue(bold(0) && !bold(1))

        // Changing the greenhouse through GreenHouseManager reloads the tab with no click.
        GreenHouseManager.getInstance().changeGreenHouse(GreenHouseBean(102, "2号连栋温室", 11))
        screens.settle(2)
        assertTrue(screens.shown(warn).containsAll(listOf("2号连栋温室", "黄瓜A区1号点", "触发预警：排液比过低")))
        assertFalse(screens.shown(warn).contains("番茄A区1号点"))

        tabs.getTabAt(1)!!.view.performClick()
        screens.settle(2)
        assertTrue(bold(1) && !bold(0))
        // The abnormal-records page follows the new greenhouse too.
        assertTrue(screens.shown(screens.page<ExecListFragment>()).contains("黄瓜A区1号点"))
    }

    @Test
    fun warningsPageByLoadMoreAndReloadOnPullAndTabReselect() {
        val screens = start()
        val list = screens.page<WarnListFragment>()
        // The first page holds 10 items.
        assertEquals(10, list.adapter!!.data.size)

        // The first scroll loads the last 2 for 12 in all; the second finds no more and shows the
        // end text.
        screens.scrollToEnd(list).scrollToEnd(list)
        assertEquals(12, list.adapter!!.data.size)
        assertTrue(screens.shown(list).containsAll(listOf("已解除", "没有更多了")))

        // Refreshing drops the loaded pages and loads the first one again, so 12 goes back to 10.
        list.refreshLayout!!.autoRefresh()
        screens.settle(2)
        assertEquals(10, list.adapter!!.data.size)

        screens.scrollToEnd(list)
        // Tapping the messages main tab again also reloads the first page and returns the list to
        // its top.
        screens.top.findViewById<TabLayout>(R.id.tab_layout_main).getTabAt(2)!!.view.performClick()
        screens.settle(2)
        assertEquals(10, list.adapter!!.data.size)
        assertEquals(0, (list.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun listShowsEmptyWithoutGreenhouseAndErrorWhenTheServerFails() {
        val screens = start()
        val list = screens.page<WarnListFragment>()
        GreenHouseManager.getInstance().changeGreenHouse(null)
        screens.settle(2)
        // With no greenhouse chosen, a toast asks for one and the list shows its empty view.
        assertTrue(ShadowToast.showedToast("请选择温室"))
        assertEquals(listOf("请选择温室", "预警消息", "异常记录", "暂无数据"), screens.shown(screens.warn()))

        GreenHouseManager.getInstance().changeGreenHouse(GreenHouseBean(101, "1号连栋温室", 11))
        screens.settle(2)
        // The greenhouse is restored before the server stops, so the refresh is tried and fails.
        server.stop()
        list.refreshLayout!!.autoRefresh()
        screens.settle(2)
        assertEquals(listOf("服务器开小差了，请稍后再试~"), screens.shown(list))
        // After the failed refresh, the list keeps no old rows.
        assertEquals(0, list.adapter!!.data.size)
    }

    @Test
    fun failedNextPageIsAskedForAgainOnRetry() {
        val screens = start()
        val list = screens.page<WarnListFragment>()
        server.stop()
        screens.scrollToEnd(list)
        // When the next page fails, the first 10 items stay and a retry footer is shown.
        assertTrue(screens.shown(list).contains("加载失败，点击重试"))

        // A restarted server knows no earlier token, so signing in again comes before the retry.
        server = Backend.start()
        Backend.signIn(server)
        // The last child is the footer, and clicking it retries the failed page.
        list.recyclerView.getChildAt(list.recyclerView.childCount - 1).performClick()
        screens.settle(2).scrollToEnd(list)
        // After the retry the list holds all 12 items.
        assertEquals(12, list.adapter!!.data.size)
    }

    @Test
    fun abnormalRecordsPageByLoadMore() {
        val screens = start()
        screens.warn().requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        screens.settle(2)
        val list = screens.page<ExecListFragment>()
        assertEquals(10, list.adapter!!.data.size)
        assertTrue(screens.shown(list).containsAll(listOf("异常", "异常项：进液量传感器数据异常")))
        // Records still open show no release time.
        assertFalse(screens.shown(list).any { it.startsWith("解除时间") })

        screens.scrollToEnd(list).scrollToEnd(list)
        assertEquals(12, list.adapter!!.data.size)
        assertTrue(screens.shown(list).containsAll(listOf("已恢复", "没有更多了")))
        // A recovered record shows its release time.
        assertTrue(screens.shown(list).any { it.startsWith("解除时间：20") })
    }

    @Test
    fun optionsCancelDeleteReadAndReadAll() {
        val screens = start()
        val option = screens.warn().requireView().findViewById<View>(R.id.view_option)
        val badge = screens.top.findViewById<TabLayout>(R.id.tab_layout_main).getTabAt(2)!!.view
        assertTrue(Screens.texts(badge).contains("9"))

        option.performClick()
        // Cancel closes the sheet and deletes nothing, so all 24 messages remain.
        screens.settle().click("取消")
        assertTrue(screens.dialogs().isEmpty())
        assertEquals(24, messageTotal())

        option.performClick()
        screens.settle().click("删除已读")
        assertTrue(screens.texts().contains("确定要删除吗？"))
        screens.click("确定")
        assertEquals("消息已删除", ShadowToast.getTextOfLatestToast())
        // Deleting read messages leaves only the 9 unread: 24 - 15 = 9.
        assertEquals(9, messageTotal())
        assertEquals(9, unread())

        option.performClick()
        screens.settle().click("全部已读")
        assertEquals("一键已读成功", ShadowToast.getTextOfLatestToast())
        // Read-all brings the server's unread count to 0, and the badge no longer shows 9.
        assertEquals(0, unread())
        assertFalse(Screens.texts(badge).contains("9"))
    }

    @Test
    fun rotatingMessageOpensItsDetailWhichMarksItReadAndDeletesIt() {
        val screens = start(0)
        // Position 0 is the devices tab, whose flipper shows a warning; clicking it opens that
        // message.
        screens.top.findViewById<WarnFlipperLayout>(R.id.warning_flipper).currentView.performClick()
        screens.settle(2)
        val detail = screens.top
        assertTrue(detail is MessageDetailActivity)
        assertTrue(screens.texts().containsAll(listOf("预警通知", "温室", "1号连栋温室", "预警类型", "基质含水量过低", "预警等级", "黄色")))
        // Opening the detail marks the message read, so 9 unread becomes 8.
        assertEquals(8, unread())

        screens.click("删除").click("确定")
        assertEquals("消息已删除", ShadowToast.getTextOfLatestToast())
        // Deleting finishes the detail and removes the message on the server: 24 - 1 = 23.
        assertTrue(detail.isFinishing)
        assertEquals(23, messageTotal())
    }

    @Test
    fun pushWithBusinessCode7OpensTheDetailAndAnUnknownIdShowsTheError() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A push starts the splash screen with businessCode 7 and the message id inside the
        // extraInfo JSON, and the splash goes on to the detail.
        val screens = Screens().open(Intent(context, SplashActivity::class.java)
            .putExtra("businessCode", "7").putExtra("extraInfo", "{\"messageId\":\"99999\"}"))
        screens.settle(2)
        assertTrue(screens.top is MessageDetailActivity)
        // The server does not know id 99999, so the detail stays open and shows its load-error
        // text.
        assertTrue(screens.texts().contains("页面加载失败，请重试~"))
    }
}
