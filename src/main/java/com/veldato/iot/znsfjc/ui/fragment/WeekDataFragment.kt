/*
 * Shows a weekly statistics line chart for the currently selected monitor point. A request is
 * triggered when GreenHouseManager emits a monitor point, on pull-to-refresh, and when a week is
 * picked. The view model's LoadState stream drives the refresh spinner and the state layout, and
 * weekDataLive feeds the chart.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View

import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.databinding.FragmentWeekDataBinding
import com.veldato.iot.znsfjc.vm.WeekDataViewModel

import intent.DeviceIntent
import listener.MonitorPointListener

import state.LoadState

class WeekDataFragment :GYBaseVMFragment<FragmentWeekDataBinding, WeekDataViewModel>(), MonitorPointListener {
    fun onPageUnselected() {
    }

    /** 监测点由 initData 中对 GreenHouseManager 的观察送达并加载，这里不再重复加载 */
    override fun onMonitorPointChanged(id: Long?, isIrrigatePush: Boolean) {}

    override fun initView(view: View) {

        binding.stateLayout.showLoading(false)
        // While the chart reports a gesture in progress, pull-to-refresh is disabled so chart
        // drags are not taken as refresh pulls.
        binding.lineChart.onChartGesture = { isGesture -> binding.refreshLayout.isEnabled = !isGesture }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.handleIntent(DeviceIntent.Refresh)
        }

        binding.lineChart.dialogDatePrefix = "周"
        // The picked value is stored as weekType before the refresh, so the request uses the new
        // week.
        binding.weekDateSelect.onDateSelected = {
            viewModel.weekType = it
            viewModel.handleIntent(DeviceIntent.Refresh)
        }

    }

    override fun initData() {
        // Every state except RefreshingState turns the spinner off, so a failure or empty result
        // never leaves it spinning.
        viewModel.stateData.observe(viewLifecycleOwner){
            when(it){
                is LoadState.RefreshingState -> {
                    binding.refreshLayout.isRefreshing = it.isRefreshing
                }

                is LoadState.LoadingState -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.stateLayout.showLoading(it.showProgress)
                }

                is LoadState.FailureState -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.stateLayout.showError(it.message)
                }

                is LoadState.EmptyState -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.stateLayout.showEmpty(it.message)
                }

                LoadState.SuccessState ->{
                    binding.refreshLayout.isRefreshing = false
                    binding.stateLayout.showContent()
                }
            }
        }

        viewModel.weekDataLive.observe(viewLifecycleOwner){
            // A null value returns early and the chart keeps its previous data.
            binding.lineChart.setStatisticData(it ?: return@observe)
        }

        val greenHouseMan = GreenHouseManager.getInstance()
        greenHouseMan.observeMonitorPoint(viewLifecycleOwner){
            // The selector is reset and weekType is set back to 1 together, so the selector and
            // the view model agree for the new point. The id may be null when the emitted point is
            // null.
            binding.weekDateSelect.reset()

            viewModel.monitorPointId = it?.id
            viewModel.weekType = 1
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }
}
