/*
 * Shows a popup for one point on a chart's x axis: a date line plus one row per selected data
 * series, each with its palette color and its value at that point. `create` fills the fields
 * before the dialog is shown. `setNewDate` replaces the fields and runs `initView` again, so a
 * dialog that is already open can be refreshed. `initView` filters `statisticData` by
 * `selectStatus` into (color, series) pairs. Each row's adapter then formats that series' value at
 * `position`.
 */
package com.veldato.iot.znsfjc.ui.dialog

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.stat.chart.ColorPalette
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.DoubleFormatter
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.bean.DataInfoBean
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import com.veldato.iot.znsfjc.databinding.DialogChartXValuesBinding

/**
 * Only built through create, which also turns on cancel-on-outside-touch and sets the dim amount
 * to 0.2.
 */
class ChartXValuesDialog private constructor(): BaseDialog<DialogChartXValuesBinding>() {

    private var datePrefix: String? = null // 时间前缀
    private var date: String? = null // 时间
    private var position: Int? = null // 数据角标
    private var statisticData: StatisticDataBean? = null // 统计数据
    private var selectStatus: List<Boolean>? = null // 选择状态集
    private var noPadding: Boolean = false

    /**
     * The new values only show once `initView` runs again, which this method schedules itself.
     */
    fun setNewDate(datePrefix:String, date:String, position:Int, statisticDataBean: StatisticDataBean, selectStatus: List<Boolean>) {
        this.datePrefix = datePrefix
        this.date = date
        this.position = position
        this.statisticData = statisticDataBean
        this.selectStatus = selectStatus
        // `launchWhenResumed` holds `initView` back until the lifecycle reaches RESUMED, so
        // calling this before the dialog is showing waits instead of touching the views early.
        lifecycleScope.launchWhenResumed {
            initView()
        }
    }

    override fun initView() {
        // noPadding is only set through create.
        if(noPadding){
            binding.root.setPadding(0, 0, 0, 0)
        }
        // root点击
        binding.root.setOnClickListener {
            dismiss()
        }
        // 时间前缀，时间日期
        binding.tvDate.text = "$datePrefix：$date"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val list:MutableList<Pair<Int, DataInfoBean>> = mutableListOf()
        // If `selectStatus` is shorter than `data`, `get` throws and the catch keeps the rows
        // added so far. A null `selectStatus` or `statisticData` leaves the list empty.
        try {
            statisticData?.data?.forEachIndexed { index, infoBean ->
                if(selectStatus?.get(index) == true){
                    // The color uses the series index, not the row index, so each series keeps its
                    // chart color. For example, with three series and `selectStatus` [true, false,
                    // true], the rows are (`colorAt(0)`, series 0) and (`colorAt(2)`, series 2).
                    list.add(Pair(ColorPalette.colorAt(index), infoBean))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.recyclerView.adapter = object : BaseQuickAdapter<Pair<Int, DataInfoBean>, BaseViewHolder>(
            R.layout.item_chart_x_value, list) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, DataInfoBean>) {
                // With a null `position` the row's color and text are never set.
                position?.let {
                    holder.setBackgroundColor(R.id.view_color, item.first)
                    // `data[it]` reads the series' value at the chosen x index. A null `data`
                    // makes the text end in "null".
                    holder.setText(R.id.tv_text, item.second.name + "：" + item.second.data?.let { data -> DoubleFormatter.format(data[it]) })
                }
            }
        }
    }

    companion object {

        fun create(datePrefix: String, date: String, position:Int, statisticDataBean: StatisticDataBean, selectStatus: List<Boolean>, noPadding: Boolean = false): ChartXValuesDialog {
            val dialog = ChartXValuesDialog()
            dialog.datePrefix = datePrefix
            dialog.date = date
            dialog.position = position
            dialog.statisticData = statisticDataBean
            dialog.selectStatus = selectStatus
            dialog.noPadding = noPadding
            dialog.setCancelOutside(true)
            dialog.setDimAmount(0.2f)
            return dialog
        }

    }



}
