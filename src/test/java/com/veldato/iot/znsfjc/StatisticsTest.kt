/*
 * Tests the data tab against the server's data.json: expected numbers are computed from the same
 * file and compared with chart series, list rows and labels. dataTab signs in and opens the tab.
 * fragment and page search every nested fragment manager of the top activity. tap looks for a text
 * only inside a given view, because all pager pages are laid out at once and a screen-wide search
 * could hit another page. setUp starts a fresh server for each test and tearDown stops it; the
 * error-state test replaces it midway.
 */
package com.veldato.iot.znsfjc

import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.stat.chart.ColorPalette
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout
import com.veldato.iot.znsfjc.bean.DrainageDataBean
import com.veldato.iot.znsfjc.bean.InfusionDataBean
import com.veldato.iot.znsfjc.ui.activity.FullScreenStatisticActivity
import com.veldato.iot.znsfjc.ui.fragment.BaseMaterialDataFragment
import com.veldato.iot.znsfjc.ui.fragment.DayDataFragment
import com.veldato.iot.znsfjc.ui.fragment.EjectLiquorDataFragment
import com.veldato.iot.znsfjc.ui.fragment.HourDataFragment
import com.veldato.iot.znsfjc.ui.fragment.InjectLiquorDataFragment
import com.veldato.iot.znsfjc.ui.fragment.IrrigateDataFragment
import com.veldato.iot.znsfjc.ui.fragment.RealTimeDataFragment
import com.veldato.iot.znsfjc.ui.fragment.StatisticFragmentNew
import com.veldato.iot.znsfjc.ui.fragment.WeekDataFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.time.LocalDate
import java.util.Calendar

/** The data tab: monitoring point, real-time, hourly, day and week pages, the chart, page states. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    /**
     * lateinit because setUp assigns it, and the error-state test replaces it with a newly started
     * server.
     */
    private lateinit var server: StubServer

    /** The stand-in server's data file, to compare what the pages show with what it holds. */
    private val data = StubServer::class.java.getResourceAsStream("data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }

    /**
     * statistics maps a point id to a list of days, where day is an offset from today (-1 is
     * yesterday); first throws if the file holds no such day.
     */
    private fun day(point: Int, day: Int): JsonObject = data["statistics"].asJsonObject[point.toString()].asJsonArray
        .map { it.asJsonObject }.first { it["day"].asInt == day }

    /**
     * Sums element 2 of each event array over the day, as a Double.
     */
    private fun infusion(point: Int, day: Int) = day(point, day)["events"].asJsonArray.sumOf { it.asJsonArray[2].asDouble }

    @Before
    fun setUp() {
        server = Backend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Signed in, from the app's start past the upgrade prompt onto the data tab. */
    private fun dataTab(): Screens {
        Backend.signIn(server)
        return Backend.mainScreen().click("数据")
    }

    /**
     * Depth first, each fragment before its children.
     */
    private fun fragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * first() throws when no fragment of that type is attached.
     */
    private inline fun <reified T : Fragment> Screens.fragment(): T =
        fragments((top as FragmentActivity).supportFragmentManager).filterIsInstance<T>().first()

    private inline fun <reified T : Fragment> Screens.page(): View = fragment<T>().requireView()

    /** Taps the text inside [root] (pages of a pager all show at once here). */
    private fun Screens.tap(root: View, text: String): Screens {
        val v = Screens.find(root) { it is TextView && it.text.toString() == text } ?: error("no $text: ${Screens.texts(root)}")
        // Unlike Screens.click, this throws if no ancestor is clickable.
        generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick()
        return settle()
    }

    private fun Screens.pickDate(daysAgo: Int): Screens {
        // Calendar months are zero-based, as DatePicker.updateDate expects, so the fields pass
        // straight through before 确定 confirms.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        dialogs().last().findViewById<DatePicker>(R.id.date_picker).updateDate(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        return click("确定")
    }

    private fun chart(page: View) = Screens.find(page) { it is LineChart } as LineChart

    /**
     * The y values of the named series in entry order; first throws if that series is not in the
     * chart.
     */
    private fun LineChart.series(name: String) = data.dataSets.first { it.label == name }.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    /**
     * The items behind the adapter of the page's first RecyclerView.
     */
    private fun rows(page: View) = ((Screens.find(page) { it is RecyclerView } as RecyclerView).adapter as BaseQuickAdapter<*, *>).data

    /** The value shown beside a label (irrigation rows). */
    private fun row(page: View, label: String) = Screens.texts(page).let { it[it.indexOf(label) + 1] }

    private fun View.pointName() = findViewById<TextView>(R.id.tv_point_name).text.toString()

    @Test
    fun pointPickerListsTheGreenhousePointsAndEveryPageFollowsTheChoice() {
        val s = dataTab()
        val tab = s.page<StatisticFragmentNew>()
        val pager = tab.findViewById<ViewPager>(R.id.view_pager)
        assertEquals("番茄A区1号点", tab.pointName())
        // Page 1 is the hourly page, where the tab starts.
        assertEquals(1, pager.currentItem)

        // Moves to the day page first, so that staying on page 1 after the point change shows the
        // pager was reset.
        s.tap(tab, "日数据").tap(tab, "番茄A区1号点")
        assertTrue(s.texts().containsAll(listOf("番茄A区1号点", "番茄B区2号点", "切换温室")))
        s.click("番茄B区2号点")
        assertEquals("番茄B区2号点", tab.pointName())
        assertEquals(1, pager.currentItem)
        s.tap(tab, "日数据")
        // The first point of the day chart is day -6, here for the newly chosen point 1002.
        assertEquals(infusion(1002, -6).toFloat(), chart(s.page<DayDataFragment>()).series("进液量")[0])

        // A data push for the same point: back to the hourly page, on its infusion tab.
        s.fragment<StatisticFragmentNew>().refresh()
        s.settle()
        assertEquals(1, pager.currentItem)
        // The inner pager of the hourly page is on index 1.
        assertEquals(1, s.page<HourDataFragment>().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun withoutGreenhouseTheNameOpensTheGreenhousePickerWhoseChoiceBringsItsFirstPoint() {
        val s = dataTab()
        val tab = s.page<StatisticFragmentNew>()
        // Clearing the greenhouse directly leaves the point name on the placeholder.
        GreenHouseManager.getInstance().changeGreenHouse(null)
        s.settle()
        assertEquals("请选择监测点", tab.pointName())

        // The picker goes from company to base to greenhouse, and picking the greenhouse selects
        // its first point.
        s.tap(tab, "请选择监测点").click("绿源农业科技有限公司").click("青州花卉基地").click("3号日光温室")
        assertEquals("彩椒A区1号点", tab.pointName())

        s.tap(tab, "彩椒A区1号点")
        assertTrue(s.texts().containsAll(listOf("彩椒A区1号点", "切换温室")))
        assertFalse(s.texts().contains("番茄A区1号点"))
        s.click("切换温室")
        assertTrue(s.texts().containsAll(listOf("公司", "绿源农业科技有限公司")))
    }

    @Test
    fun realTimePageChartsTheReadingsOfTheDayWithSunriseAndSunsetOfTheBase() {
        val s = dataTab()
        s.tap(s.page<StatisticFragmentNew>(), "即时数据")
        val page = s.page<RealTimeDataFragment>()
        s.tap(page, "昨日")

        val chart = chart(page)
        assertTrue(chart.height > 0)
        assertEquals(listOf("基质含水量", "基质温度", "基质EC", "进液量", "排液量"), chart.data.dataSets.map { it.label })
        // 1001 is the point the tab starts on.
        assertEquals(day(1001, -1)["moisture"].asJsonArray.map { it.asFloat }, chart.series("基质含水量"))
        val sun = data["weather"].asJsonObject["11"].asJsonObject["days"].asJsonArray.map { it.asJsonObject }.first { it["day"].asInt == -1 }
        assertEquals(listOf("日出：${sun["sunrise"].asString}", "日落：${sun["sunset"].asString}"), chart.xAxis.limitLines.map { it.label })
        // 05:12 lies 12 minutes after the reading at 05:00, the sixth point.
        assertEquals(5.2f, chart.xAxis.limitLines[0].limit, 0.001f)
    }

    @Test
    fun hourlyPagesShowTheDayChosenOnTheHourlyPage() {
        val s = dataTab()
        val hour = s.page<HourDataFragment>()
        s.tap(hour, "灌溉数据").tap(hour, "昨日")
        val irrigate = s.page<IrrigateDataFragment>()
        // The row shows only the integer part, so the expected sum is truncated the same way.
        assertEquals(infusion(1001, -1).toInt().toString(), row(irrigate, "累计进液量(ml)"))

        // The custom-date view is clicked directly, then the day two days back is picked in the
        // dialog.
        hour.findViewById<View>(R.id.tv_self_date).performClick()
        s.settle().pickDate(2)
        val events = day(1001, -2)["events"].asJsonArray
        assertEquals(infusion(1001, -2).toInt().toString(), row(irrigate, "累计进液量(ml)"))
        assertEquals(events.size().toString(), row(irrigate, "当前进液次数"))

        // Each sub-page keeps the chosen day when it comes into view.
        val date = LocalDate.now().minusDays(2).toString()
        s.tap(hour, "进液数据")
        assertEquals(List(events.size()) { date }, rows(s.page<InjectLiquorDataFragment>()).map { (it as InfusionDataBean).startTime!!.take(10) })
        s.tap(hour, "排液数据")
        // Only events with more than five elements count as drained, so only those appear as
        // drainage rows.
        val drained = events.count { it.asJsonArray.size() > 5 }
        assertEquals(List(drained) { date }, rows(s.page<EjectLiquorDataFragment>()).map { (it as DrainageDataBean).startTime!!.take(10) })
        s.tap(hour, "基质数据")
        assertEquals(day(1001, -2)["ec"].asJsonArray.map { it.asFloat }, chart(s.page<BaseMaterialDataFragment>()).series("基质EC"))
    }

    @Test
    fun dayAndWeekPagesChartTheIrrigationOfEachPeriod() {
        val s = dataTab()
        val tab = s.page<StatisticFragmentNew>()
        s.tap(tab, "日数据")
        val day = chart(s.page<DayDataFragment>())
        // x value 0 is labelled six days ago, and days -6 to -1 fill the first six points.
        assertEquals(LocalDate.now().minusDays(6).toString(), day.xAxis.valueFormatter.getAxisLabel(0f, day.xAxis))
        assertEquals((-6..-1).map { infusion(1001, it).toFloat() }, day.series("进液量").take(6))

        s.tap(tab, "周数据")
        val week = chart(s.page<WeekDataFragment>())
        // The week label is two two-digit pairs joined by a dash, then a tilde, then two more.
        assertTrue(week.xAxis.valueFormatter.getAxisLabel(0f, week.xAxis).matches(Regex("\\d\\d-\\d\\d~\\d\\d-\\d\\d")))
        // Week totals must match the summed day values within 0.5.
        assertEquals(day.series("进液量").sum(), week.series("进液量").sum(), 0.5f)
    }

    @Test
    fun chartColoursAxesLegendValuesDialogAndFullScreenKeepTheSelection() {
        val s = dataTab()
        s.tap(s.page<StatisticFragmentNew>(), "日数据")
        val page = s.page<DayDataFragment>()
        val sets = chart(page).data.dataSets
        // Each series is coloured with the palette colour for its index.
        assertEquals(sets.indices.map { ColorPalette.colorAt(it) }, sets.map { it.color })
        assertEquals(YAxis.AxisDependency.LEFT, sets[0].axisDependency)
        assertEquals(YAxis.AxisDependency.RIGHT, sets.first { it.label == "排液占比" }.axisDependency)

        // Tapping a legend label removes that series from the chart.
        s.tap(page, "排液量")
        assertFalse(chart(page).data.dataSets.any { it.label == "排液量" })

        // A tap on the first point lists its date and the values of the lines shown.
        val line = chart(page)
        // A touch at x 1 and half height lands on the first point.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { line.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, line.height / 2f, 0)) }
        s.settle()
        val values = s.texts()
        assertTrue(values.containsAll(listOf("日期：${LocalDate.now().minusDays(6)}", "进液量：${infusion(1001, -6).toInt()}")))
        assertFalse(values.any { it.startsWith("排液量") })

        // The full-screen chart opens with the same series; hiding 排液占比 there and going back hides
        // it on the page too, as the last list shows.
        page.findViewById<View>(R.id.view_full_screen).performClick()
        s.settle()
        assertTrue(s.top is FullScreenStatisticActivity)
        assertEquals(chart(page).data.dataSets.map { it.label }, chart(s.top.window.decorView).data.dataSets.map { it.label })
        s.tap(s.top.window.decorView, "排液占比").back()
        assertEquals(listOf("进液量", "进液平均EC", "排液平均EC"), chart(page).data.dataSets.map { it.label })
    }

    @Test
    fun pagesShowEmptyAndErrorStatesAndPullToRefreshReloads() {
        val s = dataTab()
        val hour = s.page<HourDataFragment>()
        s.tap(hour, "灌溉数据").tap(hour, "昨日")
        hour.findViewById<View>(R.id.tv_self_date).performClick()
        // Thirty days back has no data in the file, so the row shows -- and no refresh is left
        // running.
        s.settle().pickDate(30)
        val irrigate = s.page<IrrigateDataFragment>()
        assertEquals("--", row(irrigate, "累计进液量(ml)"))
        assertFalse(Screens.find(irrigate) { it is GYSwipeRefreshLayout }.let { (it as GYSwipeRefreshLayout).isRefreshing })
        s.tap(hour, "进液数据")
        assertTrue(Screens.texts(s.page<InjectLiquorDataFragment>()).contains("暂无数据"))

        s.tap(s.page<StatisticFragmentNew>(), "日数据")
        val page = s.page<DayDataFragment>()
        val pull = Screens.find(page) { it is GYSwipeRefreshLayout } as GYSwipeRefreshLayout
        // With the server stopped, the pull ends on the error text and the chart is hidden.
        server.stop()
        pull.autoRefresh()
        s.settle()
        assertTrue(Screens.texts(page).contains("服务器开小差了，请稍后再试~"))
        assertFalse(chart(page).isShown || pull.isRefreshing)

        // The new server needs its own sign-in before the next pull can load the chart again.
        server = Backend.start()
        Backend.signIn(server)
        pull.autoRefresh()
        s.settle()
        assertTrue(chart(page).isShown)
    }
}
