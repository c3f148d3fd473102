/*
 * Shows the day chart for the current monitor point, with a pull-to-refresh layout, a state layout
 * and a date range selector. Each input path writes the query fields on DayDataViewModel as needed
 * and then sends DeviceIntent.Refresh: pull to refresh, a picked date range, or a monitor point
 * from GreenHouseManager. stateData is mapped onto the two layouts, and dayData is pushed straight
 * into the chart.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.databinding.FragmentDayDataBinding
import com.veldato.iot.znsfjc.vm.DayDataViewModel
import intent.DeviceIntent
import listener.MonitorPointListener
import state.LoadState

class DayDataFragment : GYBaseVMFragment<FragmentDayDataBinding, DayDataViewModel>(), MonitorPointListener {

    /** 监测点由 initData 中对 GreenHouseManager 的观察送达并加载，这里不再重复加载 */
    override fun onMonitorPointChanged(id: Long?, isIrrigatePush: Boolean) {}

    override fun onLazyLoad() {

    }

    override fun initView(view: View) {
        binding.stateLayout.showLoading(false)
        binding.lineChart.onChartGesture = {// 控制按住图表时取消viewpager滑动
            binding.refreshLayout.isEnabled = !it
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.handleIntent(DeviceIntent.Refresh) }
        binding.lineChart.dialogDatePrefix = "日期"
        // The selector's type, start and end replace the view model's range before the reload.
        binding.dateSelect.onDateSelected = { type, start, end ->
            viewModel.dateRangeType = type
            viewModel.startTime = start
            viewModel.endTime = end
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }

    override fun initData() {
        // Every state except RefreshingState stops the pull-to-refresh spinner, so a finished or
        // failed load never leaves it running.
        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadState.RefreshingState ->// 刷新遮罩
                    binding.refreshLayout.setRefreshing(state.isRefreshing)
                is LoadState.LoadingState ->// 页面加载框
                {
                    binding.refreshLayout.setRefreshing(false)
                    binding.stateLayout.showLoading(state.showProgress)
                }
                is LoadState.EmptyState ->// 空状态提示
                {
                    binding.refreshLayout.setRefreshing(false)
                    binding.stateLayout.showEmpty(state.message)
                }
                is LoadState.FailureState ->// 错误状态提示
                {
                    binding.refreshLayout.setRefreshing(false)
                    binding.stateLayout.showError(state.message)
                }
                LoadState.SuccessState -> {
                    binding.refreshLayout.setRefreshing(false)
                    binding.stateLayout.showContent()
                }
            }
        }

        viewModel.dayData.observe(viewLifecycleOwner) {
            binding.lineChart.setStatisticData(it)
        }
        GreenHouseManager.getInstance().observeMonitorPoint(viewLifecycleOwner) {
            // A new monitor point clears the picked range: the selector is reset, the range type
            // falls back to 1 and both bounds are nulled before reloading, so the previous point's
            // dates are not carried over.
            binding.dateSelect.reset()
            viewModel.monitorPointId = it?.id
            viewModel.dateRangeType = 1
            viewModel.startTime = null
            viewModel.endTime = null
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }

}
