/*
 * A FrameLayout that shows time-series statistics as an MPAndroidChart line chart, with a legend
 * view for turning series on and off and an optional full-screen button. setStatisticData saves
 * the bean and fills the legend, then refreshChartData builds one LineDataSet per series on a
 * background dispatcher. drawChart then throws away the old LineChart and creates a fresh one, and
 * setupChart styles it. Legend toggles go through applySelectStatus, which filters the cached
 * dataSets and redraws without animation-reset, so sunrise/sunset limit lines carry over. The
 * full-screen button copies this view's state into StatisticsStore before starting
 * FullScreenStatisticActivity, and a callback stored there sends legend changes back.
 */
package com.veldato.iot.znsfjc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.common.lib.util.click
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import com.veldato.iot.znsfjc.ui.activity.FullScreenStatisticActivity
import com.veldato.iot.znsfjc.ui.dialog.ChartXValuesDialog
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import app.stat.chart.ColorPalette
import app.stat.chart.StatisticsStore
import util.DateUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 时序数据的图表控件
 */
open class StatisticLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    layoutId: Int = R.layout.view_statistic_chart
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The LineChart currently on screen, or null before the first draw; drawChart replaces it with
     * a new instance on every draw, so setupChart and the limit-line code always act on whichever
     * chart is current at that moment.
     */
    private var chart: LineChart? = null
    /**
     * Last bean passed to setStatisticData; the x-axis label formatter, the value-selection
     * dialog, the axis maximum in drawChart, the sunrise/sunset search and the full-screen
     * hand-off all read it.
     */
    private var statisticData: StatisticDataBean? = null
    /**
     * All data sets built by the last refreshChartData, indexed like the bean's series;
     * applySelectStatus filters this list by position and does nothing when its size differs from
     * the selection list.
     */
    private var dataSets: List<ILineDataSet>? = null

    private lateinit var chartContainer: FrameLayout
    protected lateinit var legendView: LegendView
    /**
     * Nullable because the layout passed as layoutId may omit view_full_screen, in which case no
     * full-screen click handler is installed.
     */
    private var fullScreenView: View? = null
    /**
     * Detail dialog for a tapped x position; updated in place while visible, otherwise dismissed
     * and recreated on the next selection.
     */
    var mChartXValuesDialog: ChartXValuesDialog? = null
    /**
     * Invoked with true on ACTION_DOWN and false on ACTION_UP over the chart, so a host can pause
     * its own gesture handling during a drag.
     */
    var onChartGesture: ((isGesture: Boolean) -> Unit)? = null

    /**
     * 新建的图表上没有带过来日出日落线时回调（全屏页借此补画）
     */
    var mOnLineChartCreated: (() -> Unit)? = null

    /**
     * 即时数据
     */
    var mIsImmediateData = false

    /**
     * 是否已经onDetachedFromWindow
     */
    private var isDetached = false

    /**
     * 日出的时间
     */
    private var riseTime: String? = null

    /**
     * 日落的时间
     */
    private var setTime: String? = null

    /**
     * 日期选择弹窗中，日期的前缀文字
     */
    var dialogDatePrefix = "时间"

    /**
     * 右侧y轴值画实心圆，“圆”状图标
     */
    var mIsDrawRightYAxisValueCircle = true

    /**
     * The inflated layout must contain fl_chart_container and legend_view, because both lateinit
     * fields are assigned here and read later without checks.
     */
    init {
        inflate(context, layoutId, this)

        chartContainer = findViewById(R.id.fl_chart_container)
        legendView = findViewById(R.id.legend_view)
        fullScreenView = findViewById(R.id.view_full_screen)
        // Everything the full-screen page needs is written to StatisticsStore before the activity
        // starts, because the Intent itself carries no extras.
        fullScreenView?.click {
            StatisticsStore.isDrawRightYAxisValueCircle = mIsDrawRightYAxisValueCircle
            StatisticsStore.statisticData = statisticData
            StatisticsStore.legendSelectStatus = legendView.selectStatus
            StatisticsStore.isImmediateData = mIsImmediateData
            StatisticsStore.timeLabel = dialogDatePrefix
            // 视图已分离时不再同步选中状态
            StatisticsStore.legendSelectStatusCallback = {
                if (!isDetached) {
                    // Mirrors a selection made on the full-screen page: the legend here is updated
                    // and the chart redrawn with only the chosen series.
                    legendView.setSelectedStatus(it)
                    applySelectStatus(it)
                }
            }
            // The sunrise/sunset pair is stored only when both times are known, i.e. after
            // setSunRiseAndSetLimitLine and without an intervening clearRiseSetTimes.
            if (riseTime != null && setTime != null) {
                StatisticsStore.sunRiseSetTimes = Pair(riseTime!!, setTime!!)
            }

            context.startActivity(
                Intent(
                    context,
                    FullScreenStatisticActivity::class.java
                )
            )
        }
    }

    /**
     * Only forgets the cached times used for the full-screen hand-off; limit lines already drawn
     * on the chart stay until the next animated redraw.
     */
    fun clearRiseSetTimes() {
        riseTime = null
        setTime = null
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupChart(showLeftYAxis: Boolean, showRightYAxis: Boolean) {
        chart?.apply {
            extraBottomOffset = 5F
            description.setEnabled(false)
            legend.setEnabled(false)
            setNoDataText("")
            setDrawBorders(false)
            setTouchEnabled(true)
            setDrawGridBackground(false)
            isDragEnabled = true
            isScaleEnabled = true
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false

            // 设置X轴相关属性
            val axisStrokeColor = ContextCompat.getColor(context, R.color.graph_line)

            xAxis.setTextColor(axisStrokeColor)
            xAxis.setDrawAxisLine(true)
            xAxis.setAxisLineWidth(1F)
            xAxis.setAxisLineColor(axisStrokeColor)
            xAxis.setDrawGridLines(false)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setGranularity(1F)
            xAxis.setTextSize(10F)
            xAxis.setLabelRotationAngle(25F)
            // Entries use the series position as x, so an axis value such as 2.0 maps to
            // dateTime[2]; values outside 0..lastIndex, or no bean, yield an empty label.
            xAxis.setValueFormatter(LabelFormatter { value ->
                statisticData?.dateTime?.let { dateTime ->
                    val index = value.toInt()
                    if (index >= 0 && index <= dateTime.lastIndex) {
                        dateTime[index]
                    } else {
                        ""
                    }
                } ?: ""
            })

            xAxis.setDrawLabels(true)
            // 绘制左右轴
            if (showLeftYAxis && showRightYAxis) {
                if (mIsImmediateData) {
                    extraLeftOffset = 20F
                    extraRightOffset = 20F
                } else {
                    extraLeftOffset = 15F
                    extraRightOffset = 15F
                }

                val leftAxis = getAxisLeft() //左侧YAxis
                // 设置y轴相关属性
                styleAxis(leftAxis, axisStrokeColor, true)
                val rightAxis = getAxisRight() //右侧YAxis
                // 设置y轴相关属性
                styleAxis(rightAxis, axisStrokeColor, false)
            } else if (showLeftYAxis) {
                if (mIsImmediateData) {
                    extraLeftOffset = 20F
                    extraRightOffset = 30F
                } else {
                    extraLeftOffset = 15F
                    extraRightOffset = 30F
                }

                val leftAxis = getAxisLeft()
                styleAxis(leftAxis, axisStrokeColor, true)
                val rightAxis = getAxisRight()
                rightAxis.setEnabled(false)
            } else if (showRightYAxis) {
                if (mIsImmediateData) {
                    extraRightOffset = 20F
                    extraLeftOffset = 35F
                } else {
                    extraRightOffset = 15F
                    extraLeftOffset = 30F
                }

                val rightAxis = getAxisRight()
                // When the right axis is the only one shown, it takes over the grid lines.
                styleAxis(rightAxis, axisStrokeColor, true)
                val leftAxis = getAxisLeft()
                leftAxis.setEnabled(false)
            } else {
                extraLeftOffset = 35F
                extraRightOffset = 35F
                val leftAxis = getAxisLeft()
                leftAxis.setEnabled(false)
                val rightAxis = getAxisRight()
                rightAxis.setEnabled(false)
            }

            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                }

                // entry.x is the dateTime index the point was built from, so it selects both the
                // timestamp and the column the dialog shows for every series.
                override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                    if (entry == null) {
                        return
                    }
                    val data = statisticData ?: return
                    val datetime = data.dateTime ?: return
                    if (datetime.isEmpty()) {
                        return
                    }
                    val index = entry.x.toInt()
                    // The dialog needs an AppCompatActivity as context; while it is visible, a new
                    // tap only changes its contents instead of opening a second dialog.
                    if (mChartXValuesDialog != null && mChartXValuesDialog!!.isVisible) {
                        mChartXValuesDialog!!.setNewDate(
                            dialogDatePrefix,
                            datetime[index],
                            index,
                            data,
                            legendView.selectStatus
                        )
                    } else {
                        mChartXValuesDialog?.dismiss()
                        mChartXValuesDialog = ChartXValuesDialog.create(
                            dialogDatePrefix,
                            datetime[index],
                            index,
                            data,
                            legendView.selectStatus
                        )
                        mChartXValuesDialog?.show(context as AppCompatActivity)
                    }

                }
            })

            // 按下时禁止父布局拦截触摸事件，并通知手势开始/结束
            val listener = onTouchListener
            // The chart's own touch listener is captured first and called at the end, so drag and
            // zoom keep working and its return value is passed on unchanged.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Called on the chart, so the request reaches every ancestor and a scrolling
                    // parent cannot take over a horizontal drag that starts on the chart.
                    requestDisallowInterceptTouchEvent(true)
                    onChartGesture?.invoke(true)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    onChartGesture?.invoke(false)
                }
                listener.onTouch(v, event)
            }
        }
    }

    /**
     * Example: sets A (left), B (right) and C (left) with selection [true, false, true] draw A and
     * C with only the left axis; animated is false, so limit lines are copied to the new chart.
     */
    private fun applySelectStatus(selected: List<Boolean>) {
        if (dataSets != null) {
            if (dataSets!!.size == selected.size) {
                val newData = ArrayList<ILineDataSet>()
                var showLeftYAxis = false
                var showRightYAxis = false
                for (index in selected.indices) {
                    if (selected[index]) {
                        val newSet = dataSets?.get(index)
                        newData.add(newSet!!)
                        when (newSet.axisDependency) {
                            YAxis.AxisDependency.LEFT -> showLeftYAxis = true
                            else -> {
                                showRightYAxis = true
                            }
                        }
                    }
                }
                drawChart(newData, false, showLeftYAxis, showRightYAxis)
            }
        }
    }

    /**
     * @param selectStatusList null 代表全选传过来的值是空
     */
    private fun refreshChartData(statisticData: StatisticDataBean, selectStatusList: List<Boolean>? = null) {
        // Empty timestamps or series leave the current chart as it is; the build runs only while
        // the hosting activity is resumed.
        if (statisticData.dateTime.isNullOrEmpty()) {
            return
        }

        if (statisticData.data.isNullOrEmpty()) {
            return
        }
        (context as AppCompatActivity).lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {

                val tempSets = ArrayList<ILineDataSet>()
                var showLeftYAxis = false
                var showRightYAxis = false
                for (index in 0..statisticData.data.lastIndex) {
                    // A null selection includes every series, so dataSets then holds one set per
                    // bean series in bean order.
                    if (selectStatusList == null || selectStatusList[index]) {
                        val dataSet: MutableList<Entry> = ArrayList()
                        for (i in statisticData.dateTime.indices) {
                            // Each point is guarded on its own: a null or short value array drops
                            // only the missing points, e.g. five timestamps with three values give
                            // a set of three entries.
                            try {
                                val entity = statisticData.data[index]
                                dataSet.add(Entry(i.toFloat(), entity.data!![i].toFloat()))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        val set = LineDataSet(dataSet, statisticData.data[index].name)
                        set.setLineWidth(1F)
                        // The colour is chosen by the series position in the bean, not in the
                        // filtered list, so a series keeps its colour when others are hidden.
                        val color = ColorPalette.colorAt(index)
                        set.setDrawValues(false)
                        set.setColor(color)
                        set.setDrawHorizontalHighlightIndicator(false)
                        set.setDrawVerticalHighlightIndicator(true)
                        set.enableDashedHighlightLine(5F, 5F, 0F)

                        // Only yAxisLocation 1 means the right axis; every other value, including
                        // null, puts the series on the left.
                        val isAxisRight = statisticData.data[index].yAxisLocation == 1

                        // A one-point series gets the same circle settings that
                        // mIsDrawRightYAxisValueCircle enables for right-axis series, whatever the
                        // flag is.
                        if (dataSet.size == 1) {
                            set.setDrawCircles(true)
                            set.setDrawCircleHole(false)
                            set.setCircleColor(color)
                            set.setCircleRadius(2f)
                        } else {
                            if (isAxisRight) {
                                if (mIsDrawRightYAxisValueCircle) {
                                    set.setDrawCircles(true)
                                    set.setDrawCircleHole(false)
                                    set.setCircleColor(color)
                                    set.setCircleRadius(2f)
                                } else {
                                    set.setDrawCircles(false)
                                    set.setDrawCircleHole(false)
                                }
                            } else {
                                set.setDrawCircles(false)
                                set.setDrawCircleHole(false)
                            }
                        }

                        if (isAxisRight) {
                            showRightYAxis = true
                        } else {
                            showLeftYAxis = true
                        }
                        set.setAxisDependency(if (isAxisRight) {
                            YAxis.AxisDependency.RIGHT
                        } else {
                            YAxis.AxisDependency.LEFT
                        })

                        tempSets.add(set)
                    }
                }
                // Assigned before switching to Main, so the applySelectStatus call below filters
                // the sets that were just built.
                dataSets = tempSets
                withContext(Dispatchers.Main) {
                    // 图例带着取消的项进来（全屏页），只画选中的
                    if (legendView.selectStatus.contains(false)) applySelectStatus(legendView.selectStatus)
                    else drawChart(tempSets, true, showLeftYAxis, showRightYAxis)
                }
            }
        }

    }

    /**
     * @param selectedStatus 图例的选中状态，null 代表全选
     */
    fun setStatisticData(statisticData: StatisticDataBean, selectedStatus: List<Boolean>? = null) {

        // Stored before the emptiness check, so the formatter and dialog see the new bean even
        // when the chart is only cleared.
        this.statisticData = statisticData

        val data = statisticData.data
        val dateTimeArr = statisticData.dateTime
        if (data == null || data.isEmpty() || dateTimeArr == null || dateTimeArr.isEmpty()) {
            chart?.clear()
            return
        }

        // The legend gets the caller's selection; the chart is first built with every series and
        // then reduced to that selection by the legend check inside refreshChartData.
        legendView.setData(statisticData.data, selectedStatus) {
            applySelectStatus(it)
        }
        refreshChartData(statisticData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is checked by the full-screen callback, so selections made there are not
        // applied to a view that has left the window.
        isDetached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
    }

    /**
     * 折线图赋值
     */
    private fun drawChart(dataSets: ArrayList<ILineDataSet>, animated: Boolean, showLeftYAxis: Boolean, showRightYAxis: Boolean) {

        // The previous chart view is always removed, because a new LineChart is created for every
        // draw instead of updating the old one.
        if (chartContainer.childCount > 0) {
            chartContainer.removeAllViews()
        }
        // animated true means new data, so old limit lines are dropped; false means a legend
        // change, so the sunrise/sunset lines are taken from the old chart's x axis before it is
        // replaced.
        val limitLines = if (animated) {
            null
        } else {
            chart?.getXAxis()?.getLimitLines()
        }
        val lineChart = LineChart(context)
        // chart must point to the new instance before setupChart runs, since setupChart configures
        // chart and not the local variable.
        chart = lineChart
        limitLines?.forEach {
            lineChart.getXAxis().addLimitLine(it)
        }
        // 填充视图
        chartContainer.addView(lineChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // 配置图表
        setupChart(showLeftYAxis, showRightYAxis)
        // X轴最小值为0
        lineChart.getXAxis().setAxisMinimum(0F)
        // The x range is pinned to the full timestamp range, so hiding series never shrinks the
        // axis; this depends on statisticData being set.
        lineChart.getXAxis().setAxisMaximum(statisticData?.dateTime!!.lastIndex.toFloat())

        if (animated) {
            lineChart.animateX(500)
        } else {
            lineChart.animateX(500, Easing.EaseInOutQuad)
        }

        lineChart.setData(LineData(dataSets))
        lineChart.invalidate()
        if (limitLines.isNullOrEmpty()) {
            // Runs when no limit lines were carried over, so a caller can add sunrise/sunset lines
            // again on a chart built from new data.
            mOnLineChartCreated?.invoke()
        }
    }

    /**
     * The times are cached even when no chart exists yet, so the full-screen hand-off still gets
     * them; the lines themselves are only added to an existing chart.
     */
    fun setSunRiseAndSetLimitLine(riseTime: String, setTime: String) {
        this.riseTime = riseTime
        this.setTime = setTime
        if (chart == null) {
            return
        }
        if (statisticData?.dateTime == null) {
            return
        }
        (context as AppCompatActivity).lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                var riseIndex = -1f
                var setIndex = -1f
                var isSunRiseLimitShowLeft = false
                var isSunSetLimitShowRight = false

                // Each pair of adjacent timestamps ("date time", compared by the time part only)
                // is checked for whether the sunrise or sunset falls between them; if only one is
                // ever found the loop runs to the end and the last matching pair wins.
                for ((index, dateTimeStr) in statisticData!!.dateTime!!.withIndex()) {
                    if (index + 1 < statisticData!!.dateTime!!.size) {
                        val riseTimeValue = DateUtils.parseTime(riseTime)
                        val setTimeValue = DateUtils.parseTime(setTime)
                        val forwardTime = DateUtils.parseTime(dateTimeStr.split(" ")[1])
                        val afterTime = DateUtils.parseTime(statisticData!!.dateTime!![index + 1].split(" ")[1])
                        if (forwardTime <= riseTimeValue && riseTimeValue <= afterTime) {
                            // 在相邻两个时间点之间按比例换算出日出的位置
                            riseIndex = (index + (riseTimeValue - forwardTime).toFloat() / (afterTime - forwardTime))
                            // A sunrise past the middle gets its label on the left; with nine
                            // points the middle is 8/2 = 4.0, so riseIndex 5.2 puts the label at
                            // LEFT_TOP.
                            if (riseIndex > statisticData!!.dateTime!!.lastIndex/2F){
                                isSunRiseLimitShowLeft = true
                            }
                        }
                        if (forwardTime <= setTimeValue && setTimeValue <= afterTime) {
                            setIndex = (index + (setTimeValue - forwardTime).toFloat() / (afterTime - forwardTime))
                            // Mirrors the sunrise rule: a sunset before the middle has its label
                            // placed to the right of the line.
                            if (setIndex < statisticData!!.dateTime!!.lastIndex/2F){
                                isSunSetLimitShowRight = true
                            }
                        }
                    }
                    // Stops once both positions are known; -1 marks a time that was not found, and
                    // that line is then skipped.
                    if (riseIndex != -1f && setIndex != -1f) {
                        break
                    }
                }
                if (riseIndex != -1f) {
                    val sunRiseLimitLine = LimitLine(riseIndex, "日出：$riseTime")
                    sunRiseLimitLine.setLineWidth(0.5F)
                    sunRiseLimitLine.setLineColor(Color.parseColor("#90A0B7"))
                    sunRiseLimitLine.enableDashedLine(5F, 5F, 0F)
                    sunRiseLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
                    sunRiseLimitLine.setTextSize(10F)
                    sunRiseLimitLine.setTextColor(ContextCompat.getColor(context, R.color.graph_line))
                    sunRiseLimitLine.setLabelPosition(if (isSunRiseLimitShowLeft) LimitLine.LimitLabelPosition.LEFT_TOP else LimitLine.LimitLabelPosition.RIGHT_TOP)
                    // The line is built off the main thread but attached on Main, to whichever
                    // chart is current at that moment.
                    withContext(Dispatchers.Main) {
                        chart?.getXAxis()?.addLimitLine(sunRiseLimitLine)
                    }
                }
                if (setIndex != -1f) {
                    val sunSetLimitLine = LimitLine(setIndex, "日落：$setTime")
                    sunSetLimitLine.setLineWidth(0.5F)
                    sunSetLimitLine.setLineColor(Color.parseColor("#90A0B7"))
                    sunSetLimitLine.enableDashedLine(5F, 5F, 0F)
                    sunSetLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
                    sunSetLimitLine.setTextSize(10F)
                    sunSetLimitLine.setTextColor(ContextCompat.getColor(context, R.color.graph_line))
                    sunSetLimitLine.setLabelPosition(if (isSunSetLimitShowRight) LimitLine.LimitLabelPosition.RIGHT_TOP else LimitLine.LimitLabelPosition.LEFT_TOP)
                    withContext(Dispatchers.Main) {
                        chart?.getXAxis()?.addLimitLine(sunSetLimitLine)
                    }
                }
            }
        }

    }

    /**
     * Shared y-axis styling: the axis line is hidden and labels and grid use the app's graph
     * colours; granularity 0.001 still lets the axis step in small increments for narrow value
     * ranges.
     */
    fun styleAxis(axis: YAxis, axisStrokeColor: Int, drawGridLines: Boolean) {
        axis.setEnabled(true)
        axis.setTextColor(axisStrokeColor)
        axis.setDrawAxisLine(false)
        axis.setDrawGridLines(drawGridLines)
        axis.setGridColor(ContextCompat.getColor(context, R.color.graph_line_suit))
        axis.setGridLineWidth(1F)
        axis.setTextSize(10F)
        axis.setGranularity(0.001F)
    }

    /**
     * Adapts a lambda to ValueFormatter so the x-axis labels can read this view's current bean
     * each time they are drawn.
     */
    class LabelFormatter(private val getLabelStr: (value: Float) -> String) : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return getLabelStr(value)
        }
    }
}
