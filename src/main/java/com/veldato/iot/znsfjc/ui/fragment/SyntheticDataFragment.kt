/*
 * Shows an irrigation and drainage summary for the selected monitor point and date range, with
 * pull-to-refresh and a state layout. Every refresh sends the same Refresh intent, so the query
 * uses whatever monitorPointId, timeType and startTime the view model holds at that moment.
 * initData observes irrigateData to fill the rows and observes state to drive the refresh
 * indicator and the state layout. Each monitor point emission puts the range back to its defaults
 * before refreshing.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import com.common.lib.util.formatDecimal
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.bean.IrrigateDataBean
import com.veldato.iot.znsfjc.databinding.FragmentSyntheticdateBinding
import com.veldato.iot.znsfjc.vm.IrrigateDataViewModel
import intent.DeviceIntent
import state.LoadState

class SyntheticDataFragment : GYBaseVMFragment<FragmentSyntheticdateBinding, IrrigateDataViewModel>() {
    override fun initView(view: View) {
        // Pull-to-refresh changes no view model field, so it repeats the current point and range.
        mViewBinding.refreshLayout.setOnRefreshListener { refreshData() }
        // The VM takes the range type as the time type and the date as the start time before
        // refreshing, so the query uses the new range.
        mViewBinding.dateSelect.onDateSelected = { timeType, date ->
            viewModel.timeType = timeType
            viewModel.startTime = date
            mViewBinding.refreshLayout.isRefreshing = true
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }

    override fun initData() {
        viewModel.irrigateData.observe(viewLifecycleOwner) {
            updateSummary(it)
        }
        // Each emission, including a null point that clears the id, resets the time type to 1 and
        // the start time to null. This stops the previous point's range from carrying over, and
        // dateSelect.reset keeps the picker in step with those values.
        GreenHouseManager.getInstance().observeMonitorPoint(viewLifecycleOwner) { point ->
            viewModel.monitorPointId = point?.id
            viewModel.startTime = null
            viewModel.timeType = 1
            mViewBinding.dateSelect.reset()
            mViewBinding.refreshLayout.isRefreshing = true
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
        viewModel.state.observe(viewLifecycleOwner) { showViewState(it) }
    }

    private fun refreshData() {
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    private fun updateSummary(data: IrrigateDataBean?) {
        // Any arrival stops the indicator, even null data.
        mViewBinding.refreshLayout.isRefreshing = false
        mViewBinding.apply {
            // Each nullable number becomes its formatted value plus a unit, or "-" when the bean
            // or the field is null. For example, a null infusion shows "-".
            itemInfusion.setValue(data?.infusion?.let { "${it.formatDecimal()}ml" } ?: "-")
            itemInfusionNum.setValue(data?.infusionNum?.let { "${it.formatDecimal()}次" } ?: "-")
            itemInfusionPh.setValue(data?.infusionPh?.let { "${it.formatDecimal()}mol·L" } ?: "-")
            itemInfusionEc.setValue(data?.infusionEc?.let { "${it.formatDecimal()}mS/cm" } ?: "-")
            // Time fields are already strings and are shown as they come.
            itemFirstIrrigateTime.setValue(data?.firstIrrigateTime ?: "-")
            itemLastIrrigateTime.setValue(data?.lastIrrigateTime ?: "-")
            itemDrainage.setValue(data?.drainage?.let { "${it.formatDecimal()}ml" } ?: "-")
            itemDrainageNum.setValue(data?.drainageNum?.let { "${it.formatDecimal()}次" } ?: "-")
            itemDrainagePh.setValue(data?.drainagePh?.let { "${it.formatDecimal()}mol·L" } ?: "-")
            itemDrainageEc.setValue(data?.drainageEc?.let { "${it.formatDecimal()}mS/cm" } ?: "-")
            itemFirstDrainageTime.setValue(data?.firstDrainageTime ?: "-")
            itemLastDrainageTime.setValue(data?.lastDrainageTime ?: "-")
            // Weights carry a kg suffix, and the two ratios below carry a % suffix.
            itemFirstIrrigateWeight.setValue(data?.firstIrrigateWeight?.let { "${it.formatDecimal()}kg" } ?: "-")
            itemLastIrrigateWeight.setValue(data?.lastIrrigateWeight?.let { "${it.formatDecimal()}kg" } ?: "-")
            itemDrainageRatio.setValue(data?.drainageRatio?.let { "${it.formatDecimal()}%" } ?: "-")
            itemLossRatio.setValue(data?.lossRatio?.let { "${it.formatDecimal()}%" } ?: "-")
        }
    }

    /**
     * Every branch except RefreshingState clears the indicator, and RefreshingState copies the
     * state's own flag instead.
     */
    fun showViewState(state: LoadState) {
        when (state) {
            is LoadState.RefreshingState -> mViewBinding.refreshLayout.isRefreshing = state.isRefreshing
            is LoadState.LoadingState -> {
                mViewBinding.refreshLayout.isRefreshing = false
                mViewBinding.stateLayout.showLoading(state.showProgress)
            }

            is LoadState.EmptyState -> {
                mViewBinding.refreshLayout.isRefreshing = false
                mViewBinding.stateLayout.showEmpty(state.message)
            }

            is LoadState.FailureState -> {
                mViewBinding.refreshLayout.isRefreshing = false
                mViewBinding.stateLayout.showError(state.message)
            }

            // SuccessState is matched as a single value, not with an is check.
            LoadState.SuccessState -> {
                mViewBinding.refreshLayout.isRefreshing = false
                mViewBinding.stateLayout.showContent()
            }
        }
    }
}
