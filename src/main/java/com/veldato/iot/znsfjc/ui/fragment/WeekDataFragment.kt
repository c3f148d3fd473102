package com.veldato.iot.znsfjc.ui.fragment

import android.view.View

import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.databinding.FragmentWeekDataBinding
import com.veldato.iot.znsfjc.vm.WeekDataViewModel

import intent.DeviceIntent

import state.LoadState

class WeekDataFragment :GYBaseVMFragment<FragmentWeekDataBinding, WeekDataViewModel>() {
    override fun onPageUnselected() {
    }

    override fun onViewCreated(view: View) {

        binding.stateLayout.showLoading(false)
        // Pull-to-refresh is off while the chart reports a gesture, so dragging on the chart
        // cannot start a refresh.
        binding.lineChart.setOnChartGesture { b -> binding.refreshLayout.isEnabled = !b }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.dispatch(DeviceIntent.Refresh)
        }

        binding.lineChart.setDialogDatePrefix("周")
        binding.weekDateSelect.setOnDateSelected {
            viewModel.weekType = it
            viewModel.dispatch(DeviceIntent.Refresh)
        }

    }

    override fun initData() {
        viewModel.stateData.observe(viewLifecycleOwner){
            when(it){
                is LoadState.RefreshingState -> {
                    binding.refreshLayout.isRefreshing = it.isRefreshing
                }

                is LoadState.LoadingState -> {
                    // Every state other than refreshing clears the pull-to-refresh spinner, so it
                    // cannot stay stuck.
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
            binding.lineChart.setStatisticData(it)
        }

        val greenHouseMan = GreenHouseManager.getInstance()
        greenHouseMan.observeMonitorPoint(viewLifecycleOwner){
            // The selector is reset and the week type is set to 1 before refreshing, so the view
            // model matches the selector for the new point.
            binding.weekDateSelect.reset()

            // The id may be null when no monitor point is selected.
            viewModel.monitorPointId = it?.id
            viewModel.weekType = 1
            viewModel.dispatch(DeviceIntent.Refresh)
        }
    }
}
