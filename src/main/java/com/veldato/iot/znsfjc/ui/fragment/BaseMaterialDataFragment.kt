/*
 * Drives a line chart page from BaseMaterialDataViewModel, which it feeds through the HourDataPage
 * callbacks. Date and monitor point changes write the view model's query fields through
 * launchWhenCreated. They then call refresh, which sends DeviceIntent.Refresh only once the
 * fragment is resumed and 100 ms have passed.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import listener.HourDataPage
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseCommVMFragment
import com.veldato.iot.znsfjc.databinding.FragmentBaseMaterialDataBinding
import com.veldato.iot.znsfjc.vm.BaseMaterialDataViewModel
import intent.DeviceIntent
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import state.LoadState

class BaseMaterialDataFragment : GYBaseCommVMFragment<FragmentBaseMaterialDataBinding, BaseMaterialDataViewModel>(), HourDataPage {
    override fun onLazyLoad() {

    }

    override fun initView(view: View) {
        handleCommState(LoadState.LoadingState(false))
        binding.lineChart.onChartGesture = {// 控制按住图表时取消viewpager滑动
            setSwipeEnabled(!it)
        }
        binding.lineChart.dialogDatePrefix = "时间"
    }

    override fun initData() {
        viewModel.statisticData.observe(viewLifecycleOwner) {
            // A null value is skipped, so the chart keeps whatever it last showed.
            binding.lineChart.setStatisticData(it ?: return@observe)
        }
        viewModel.sunTimesLiveData.observe(viewLifecycleOwner) {
            // The pair holds the sunrise and sunset limits; an exception while drawing them is
            // only printed, and the chart is left without those lines.
            try {
                binding.lineChart.setSunRiseAndSetLimitLine(it.first, it.second)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRefresh() {
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    override fun dateRefresh(type: Int, date: Date?) {
        lifecycleScope.launchWhenCreated {
            viewModel.dateType = type
            viewModel.selectedDate = date
        }
        refresh()
    }

    /**
     * 监测点改变回调
     */
    override fun monitorPointChange(id: Long?) {
        lifecycleScope.launchWhenCreated {
            viewModel.monitorPointId = id
            // A monitor point change also puts the date type back to 0, so the new point is not
            // queried with the previously picked type.
            viewModel.dateType = 0
        }
        refresh()
    }

    private var refreshJob: Job? = null

    fun refresh() {
        // Cancelling the pending job makes calls less than 100 ms apart collapse into a single
        // Refresh intent.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launchWhenResumed {
            // 短暂延迟后再刷新
            delay(100)
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }
}
