/*
 * Keeps all of StatisticLineChartView's behaviour but passes the landscape layout to its
 * constructor. It adds one call that brings the data and legend selection in from the portrait
 * chart and one that hands the selection back on exit.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.util.AttributeSet
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.bean.StatisticDataBean

/**
 * 全屏（横屏）的时序数据图表控件：竖屏图表的布局换成横屏的，数据和图例选中状态由竖屏图表带过来
 */
class LandscapeStatisticLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StatisticLineChartView(context, attrs, defStyleAttr, 0, R.layout.view_landscape_statistic_chart) {

    /**
     * @param selectStatus 竖屏图例的选中状态，null 代表全选
     */
    fun bindStatisticData(statisticData: StatisticDataBean, selectStatus: List<Boolean>?) {
        setStatisticData(statisticData, selectStatus)
    }

    /**
     * 当前图例的选中状态，退出全屏时交回竖屏图表
     */
    fun getSelectedStatus(): List<Boolean> = legendView.selectStatus
}
