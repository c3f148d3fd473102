/*
 * Shows a statistics chart for one monitor point, with pull-to-refresh, a date-range picker and a
 * state layout for loading, empty and error states. The point id arrives through one of two paths.
 * A standalone host calls loadData, or otherwise the GreenHouseManager observer supplies it.
 * Either path sets the view model's fields and calls refreshData. The view model answers through
 * stateData, statisticLiveData and sunTimesLiveData, which update the spinner, the chart and the
 * sunrise/sunset lines.
 */
package com.veldato.iot.znsfjc.ui.fragment

import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import com.veldato.iot.znsfjc.databinding.FragmentRealTimeDataBinding
import com.veldato.iot.znsfjc.vm.RealTimeDataViewModel
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import intent.DeviceIntent
import listener.MonitorPointListener
import state.LoadState

/**
 * 实时数据页面
 */
class RealTimeDataFragment :
    GYBaseVMFragment<FragmentRealTimeDataBinding, RealTimeDataViewModel>(), MonitorPointListener {

    /**
     * With no arguments, getBoolean is never reached and the null result is not true, so the
     * fragment follows GreenHouseManager.
     */
    companion object {
        /** standalone 为 true：监测点由宿主用 loadData 给出，不跟随 GreenHouseManager */
        fun newInstance(standalone: Boolean) =
            RealTimeDataFragment().apply { arguments = bundleOf("standalone" to standalone) }
    }

    /** 宿主直接给出监测点（RealTimeDataActivity），视图建好前调用也可以 */
    fun loadData(id: Long?, isIrrigatePush: Boolean) {
        // The body waits until the fragment is at least STARTED, so the id and the refresh are
        // applied then, even if the host calls this earlier.
        lifecycleScope.launchWhenStarted {
            viewModel.monitorPointId = id
            refreshData()
        }
    }

    /** 在数据页里监测点由 initData 中对 GreenHouseManager 的观察送达并加载，这里不再重复加载 */
    override fun onMonitorPointChanged(id: Long?, isIrrigatePush: Boolean) {}

    private fun refreshData() {
        //这里采用传递意图的方式
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    /**
     * Every state except RefreshingState stops the spinner; RefreshingState only toggles the
     * spinner and leaves the state layout unchanged.
     */
    private fun updateViewState(state: LoadState) {
        when (state) {
            is LoadState.RefreshingState -> {
                binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
            }

            is LoadState.LoadingState -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.stateLayout.showLoading(state.showProgress)
            }

            is LoadState.EmptyState -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.stateLayout.showEmpty(state.message)
            }

            is LoadState.FailureState -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.stateLayout.showError(state.message)
            }

            LoadState.SuccessState -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.stateLayout.showContent()
            }

            else -> {}
        }
    }

    private fun updateStatistics(statistic: StatisticDataBean) {
        binding.chartView.setStatisticData(statistic)
    }

    private fun showSunRiseAndSetLines(data: Pair<String, String>) {
        // Lines are drawn only for time ranges 1 and 2; sun times for any other range are ignored.
        if (viewModel.timeRange == 1 || viewModel.timeRange == 2) {
            binding.chartView.setSunRiseAndSetLimitLine(data.first, data.second)
        }
    }

    override fun initView(view: View) {
        // Shows the loading view without progress until the first state arrives from stateData.
        binding.stateLayout.showLoading(false)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        //设置是否绘制即时数据引导线
        binding.chartView.mIsImmediateData = true
        //设置是否绘制右侧y轴value值的点
        binding.chartView.mIsDrawRightYAxisValueCircle = false
        //监听日期选择
        binding.dateSelectView.onDateSelected = { timeRange, startTime, endTime ->
            viewModel.timeRange = timeRange
            viewModel.startTime = startTime
            viewModel.endTime = endTime
            //清除图表之前的日出日落时间
            binding.chartView.clearRiseSetTimes()
            //点击刷新
            refreshData()
        }
    }

    override fun initData() {
        // 监听状态事件
        viewModel.stateData.observe(viewLifecycleOwner) {
            updateViewState(it)
        }

        // 统计数据通知
        viewModel.statisticLiveData.observe(viewLifecycleOwner) {
            updateStatistics(it)
        }
        val manager = GreenHouseManager.getInstance();
        //监听选中的监测点，刷新页面
        manager.observeMonitorPoint(viewLifecycleOwner) {
            // In standalone mode the host's id from loadData must not be overwritten by the shared
            // selection.
            if (arguments?.getBoolean("standalone") == true) return@observeMonitorPoint
            //切换监测点重置
            binding.dateSelectView.reset()

            //选中日期时间
            viewModel.monitorPointId = it?.id
            // Resets the view model to range 1 with no bounds, together with the picker reset
            // above, so a newly selected point always loads with the default range.
            viewModel.timeRange = 1
            viewModel.startTime = null
            viewModel.endTime = null

            //点击刷新
            refreshData()
        }

        //监听日出日落时间并显示在图表上
        viewModel.sunTimesLiveData.observe(viewLifecycleOwner) {
            showSunRiseAndSetLines(it)
        }
    }
}
