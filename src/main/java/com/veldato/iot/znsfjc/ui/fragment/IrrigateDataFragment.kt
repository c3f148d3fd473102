/*
 * Shows a day's irrigation statistics for one monitor point as a fixed list of labelled rows
 * inside a pull-to-refresh scroll view. initView builds sixteen rows, and initData observes the
 * view model's irrigateData and writes each value into the row at the matching index, so the row
 * order in buildItemViews and the index cases in fillDataViews must stay in step. Date and monitor
 * point changes from the hour-data page set the view model's query fields and then call
 * refreshData, which sends a Refresh intent. Pulling down sends the same intent directly.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.lib.util.DoubleFormatter
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.bean.IrrigateDataBean
import com.veldato.iot.znsfjc.databinding.FragmentIrrigateDataBinding
import com.veldato.iot.znsfjc.vm.IrrigateDataViewModel
import com.veldato.iot.znsfjc.widget.IrrigateDateView
import listener.HourDataPage
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import intent.DeviceIntent

/**
 * 灌溉数据
 */
class IrrigateDataFragment : GYBaseVMFragment<FragmentIrrigateDataBinding, IrrigateDataViewModel>(),
    HourDataPage {

    fun onIdle() {}

    override fun initView(view: View) {
        buildItemViews()
    }

    override fun initData() {
        viewModel.irrigateData.observe(viewLifecycleOwner) {
            fillDataViews(it)
        }
    }

    /**
     * Worked mapping: type 0 gives timeType 1 (today), and type 2 gives timeType 3, which the view
     * model treats as the selected date in startTime. The fields are set in a coroutine that
     * starts once the fragment is created. refreshData's request waits for RESUMED and then 200
     * ms, which gives these fields time to be applied before Refresh is handled.
     */
    override fun dateRefresh(type: Int, date: Date?) {
        lifecycleScope.launchWhenCreated {
            viewModel.apply {
                // 小时数据页 0 今日、1 昨日、2 选定日期；ViewModel 为 1 今日、2 昨日、其他 选定日期
                timeType = type + 1
                startTime = date
            }
        }
        refreshData()
    }

    /**
     * The id is stored as given, null included, and the refresh goes through the same delayed path
     * as a date change.
     */
    override fun monitorPointChange(id: Long?) {
        lifecycleScope.launchWhenCreated {
            viewModel.apply {
                monitorPointId = id
                // Switching the monitor point always resets the time type to today (1), whatever type
                // was selected before.
                timeType = 1
            }
        }
        refreshData()
    }

    /**
     * Builds a full-width row that shows only its label; fillDataViews later fills in the value
     * text.
     */
    fun createItemView(name: String): View {
        val dataView = IrrigateDateView(requireContext())
        dataView.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setNameText(name)
        }
        return dataView
    }

    fun buildItemViews() {
        // The spinner stays on until the first irrigateData emission reaches fillDataViews, which
        // turns it off even when that value is null.
        mViewBinding.swipeRefreshLayout.isRefreshing = true
        val parent = mViewBinding.llDataContainer
        parent.removeAllViews()
        parent.addView(createItemView("累计进液量(ml)"))
        parent.addView(createItemView("当前进液次数"))
        parent.addView(createItemView("累计排液量(ml)"))
        parent.addView(createItemView("当前排液次数"))
        parent.addView(createItemView("排液占比(%)"))
        parent.addView(createItemView("进液平均PH(mol·L)"))
        parent.addView(createItemView("进液平均EC(mS/cm)"))
        parent.addView(createItemView("排液平均PH(mol·L)"))
        parent.addView(createItemView("排液平均EC(mS/cm)"))
        parent.addView(createItemView("首次灌溉时间"))
        parent.addView(createItemView("末次灌溉时间"))
        parent.addView(createItemView("首次排液时间"))
        parent.addView(createItemView("末次排液时间"))
        parent.addView(createItemView("末次灌溉后的生长秤重量(kg)"))
        parent.addView(createItemView("首次灌溉前的生长称重量(kg)"))
        parent.addView(createItemView("夜间损耗量占比(%)"))
        // A manual pull sends Refresh at once, without refreshData's delay, scroll reset or
        // cancellation of a pending job.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshFromServer()
        }
    }

    /**
     * With a null bean, every row shows "--". Each numeric field goes through DoubleFormatter, and
     * a missing number also shows "--".
     */
    private fun fillDataViews(it: IrrigateDataBean?) {
        mViewBinding.swipeRefreshLayout.isRefreshing = false
        val parent = mViewBinding.llDataContainer

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            // A skipped child still uses up an index, so the when cases match each child's
            // position in the container, not a count of data rows.
            if (view !is IrrigateDateView) continue
            when (i) {
                0 -> {
                    view.setDataText(it?.infusion?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                1 -> {
                    view.setDataText(it?.infusionNum?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                2 -> {
                    view.setDataText(it?.drainage?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                3 -> {
                    view.setDataText(it?.drainageNum?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                4 -> {
                    view.setDataText(it?.drainageRatio?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                5 -> {
                    view.setDataText(it?.infusionPh?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                6 -> {
                    view.setDataText(it?.infusionEc?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                7 -> {
                    view.setDataText(it?.drainagePh?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                8 -> {
                    view.setDataText(it?.drainageEc?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                9 -> {
                    // The time rows show the server string unchanged; "--" is used only when the
                    // string is null or empty.
                    view.setDataText(if (it?.firstIrrigateTime.isNullOrEmpty()) "--" else it?.firstIrrigateTime)
                }
                10 -> {
                    view.setDataText(if (it?.lastIrrigateTime.isNullOrEmpty()) "--" else it?.lastIrrigateTime)
                }
                11 -> {
                    view.setDataText(if (it?.firstDrainageTime.isNullOrEmpty()) "--" else it?.firstDrainageTime)
                }
                12 -> {
                    view.setDataText(if (it?.lastDrainageTime.isNullOrEmpty()) "--" else it?.lastDrainageTime)
                }
                13 -> {
                    view.setDataText(it?.lastIrrigateWeight?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                14 -> {
                    view.setDataText(it?.firstIrrigateWeight?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
                15 -> {
                    view.setDataText(it?.lossRatio?.let { i -> DoubleFormatter.format(i) } ?: "--")
                }
            }
        }
    }

    private fun refreshFromServer() {
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    /**
     * Holds the latest pending delayed refresh so that a newer call can cancel it.
     */
    private var refreshJob: Job? = null

    fun refreshData() {
        // Cancelling first merges changes that arrive close together into one request. For
        // example, a date change followed 100 ms later by a point change produces a single
        // Refresh. While the fragment is not resumed, the job waits and does nothing.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launchWhenResumed {
            delay(200L)
            // The list goes back to the top before the spinner appears, so the reloaded values are
            // shown from the first row.
            mViewBinding.scrollView.scrollTo(0, 0)
            mViewBinding.swipeRefreshLayout.isRefreshing = true
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }
}
