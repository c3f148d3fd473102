/*
 * Drives the devices tab end to end against a server started for each test and stopped after it.
 * Each test signs in, opens the main screen, and then reads the tab's views, its child list
 * fragments and the activities it opens. The DeviceFragment is reached through the main activity's
 * fragment manager, and a per-status list through that fragment's child manager, picked by its
 * "sort" argument. Every count asserted comes from the server's fixed data: six devices, five
 * online, one offline and one abnormal.
 */
package com.veldato.iot.znsfjc

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ViewFlipper
import com.amap.api.maps.MapView
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout
import com.veldato.iot.znsfjc.ui.activity.DeviceDetailActivity
import com.veldato.iot.znsfjc.ui.activity.DeviceMapActivity
import com.veldato.iot.znsfjc.ui.activity.MainActivity
import com.veldato.iot.znsfjc.ui.activity.WeatherActivity
import com.veldato.iot.znsfjc.ui.fragment.DeviceFragment
import com.veldato.iot.znsfjc.ui.fragment.DeviceListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Devices tab of the first greenhouse (1号连栋温室): its lists, device detail, device map, weather. */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own server.
     */
    private val server = Backend.start()

    @After
    fun stop() = server.stop()

    /**
     * The session is set up before the screens launch, and the order matters.
     */
    private fun main(): Screens {
        Backend.signIn(server)
        return Backend.mainScreen()
    }

    /**
     * single() fails the test if the main activity holds no DeviceFragment, or more than one.
     */
    private val Screens.devices
        get() = (top as MainActivity).supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single()

    /** A finger's tap at (x, y) px of the view. */
    private fun tap(view: View, x: Float, y: Float) {
        // Both events share the down time t, and the up event comes 50 ms later at the same point,
        // so together they form one gesture.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun devicesTabShowsWeatherMapMessagesAndCounts() {
        val screens = main()
        // The warning line pairs the point's reading with its lower limit: 44.1% against 55%.
        assertTrue(screens.texts().containsAll(listOf("1号连栋温室", "多云 17~26°C", "1号连栋温室·番茄A区1号点：基质含水量 44.1%，低于下限55%")))
        val view = screens.devices.requireView()
        assertEquals(9, view.findViewById<ViewFlipper>(R.id.warning_flipper).childCount)
        // Titles and counts are separate text views, so they come in pairs. Online 5 plus offline
        // 1 makes the total of 6, and the 1 abnormal device is counted among those.
        assertEquals(listOf("总数", "(6)", "在线", "(5)", "离线", "(1)", "异常", "(1)"), Screens.texts(view.findViewById(R.id.tab_layout)))
        // The devices with a location: 3001, 3002, 3003 and 3006.
        assertEquals(4, view.findViewById<MapView>(R.id.map_view).map.getMapScreenMarkers().size)
    }

    @Test
    fun aGreenhouseLeftWhileItLoadsDoesNotReplaceTheOneChosenSince() {
        Backend.signIn(server)
        // Requests whose body names greenhouse 103 are held back (by 8), so that greenhouse's
        // devices are still on their way when the user switches back.
        Backend.slow("\"greenhouseIds\":[103]", 8)
        val screens = Backend.mainScreen()
        screens.click("1号连栋温室").click("绿源农业科技有限公司").click("青州花卉基地").click("3号日光温室")
        // Back to the first greenhouse before the third one's devices have come.
        screens.click("3号日光温室").click("绿源农业科技有限公司").click("寿光蔬菜基地").click("1号连栋温室").settle(6)
        assertTrue(screens.texts().containsAll(listOf("1号连栋温室", "多云 17~26°C")))
        // The list with sort 3 holds every device, and its six entries must belong to the first
        // greenhouse.
        val all = screens.devices.childFragmentManager.fragments.filterIsInstance<DeviceListFragment>()
            .single { it.requireArguments().getInt("sort") == 3 }
        // (1..6) builds the expected names ending in 0101 through 0106, in order.
        assertEquals((1..6).map { "水肥监测终端-010$it" }, all.adapter!!.data.map { it.equipName })
    }

    @Test
    fun listOfAStatusOpensTheDetailAndShowsTheErrorOfAFailedPull() {
        // Clicking the offline tab brings up the list whose sort argument is 0.
        val screens = main().click("离线")
        val offline = screens.devices.childFragmentManager.fragments.filterIsInstance<DeviceListFragment>()
            .single { it.requireArguments().getInt("sort") == 0 }
        assertEquals(listOf("水肥监测终端-0104"), offline.adapter!!.data.map { it.equipName })

        // findViewHolderForAdapterPosition returns null unless row 0 is bound, so the !! also
        // checks that the list has laid out its single entry.
        offline.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screens.settle()
        assertTrue(screens.top is DeviceDetailActivity)
        assertTrue(screens.texts().containsAll(listOf("水肥监测终端-0104", "基地：寿光蔬菜基地", "行号：1行", "设备是否在线：离线")))
        // Finishing the detail returns the main activity to the top, which the devices property
        // needs.
        screens.top.finish()

        // With the server stopped, the pull-to-refresh request fails, and the offline list must
        // show the error text where its rows were.
        server.stop()
        screens.settle().devices.requireView().findViewById<GYSwipeRefreshLayout>(R.id.swipe_refresh_layout).autoRefresh()
        screens.settle(2)
        assertTrue(Screens.texts(offline.requireView()).contains("服务器开小差了，请稍后再试~"))
    }

    @Test
    fun mapPreviewOpensTheMapWhoseMarkerWindowLinksToTheDetail() {
        val screens = main()
        // A tap near the corner of the map preview opens the full map; it does not need to hit a
        // marker.
        tap(screens.devices.requireView().findViewById(R.id.map_view), 10f, 10f)
        screens.settle()
        assertTrue(screens.top is DeviceMapActivity)

        val map = screens.top.findViewById<MapView>(R.id.map_view)
        // Each marker's snippet carries its device name, and single fails if the name matches no
        // marker or several.
        val marker = map.map.getMapScreenMarkers().single { "水肥监测终端-0103" in it.snippet }
        // The marker's map position is projected to screen pixels so that the raw tap lands on it.
        val at = map.map.projection.toScreenLocation(marker.position)
        tap(map, at.x.toFloat(), at.y.toFloat())
        // The marker's window shows the row with its side, the abnormal run status and the online
        // state as separate texts.
        assertTrue(screens.settle().texts().containsAll(listOf("水肥监测终端-0103", "行号：3行 西", "运行状态：异常", "设备在线")))

        // Clicking the device name inside the window opens that device's detail.
        screens.click("水肥监测终端-0103")
        assertTrue(screens.top is DeviceDetailActivity)
        assertTrue(screens.texts().contains("设备ID：ZNSF-2023-0103"))
    }

    @Test
    fun weatherLineOpensTodayAndTheDaysOfTheBase() {
        val screens = main().click("多云 17~26°C")
        assertTrue(screens.top is WeatherActivity)
        assertTrue(screens.texts().containsAll(listOf("寿光市", "21", "多云 南风2级", "湿度 62%", "昨天", "今天")))
        // The daily list holds eight entries, among them yesterday and today.
        assertEquals(8, (screens.top as WeatherActivity).dailyAdapter!!.data.size)
    }
}
