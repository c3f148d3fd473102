/*
 * Lists drainage records (start and end time, EC, pH and flow) for the current monitor point over
 * a date range. Before each Refresh intent the view model's monitorPointId, rangeType and
 * selectedDate are set from one of three places: the in-page date picker, the hourly data page
 * through dateRefresh, or GreenHouseManager when the monitor point changes. Results come back on
 * drainageData and go into the adapter, while a LoadState stream drives the swipe spinner and the
 * state layout. A change of monitor point resets the range to today before loading.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DensityUtil
import com.common.lib.util.DoubleFormatter
import com.common.lib.util.DrawableFactory
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.bean.DrainageDataBean
import com.veldato.iot.znsfjc.databinding.FragmentEjectLiquorDataBinding
import com.veldato.iot.znsfjc.vm.EjectLiquorDataViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import intent.DeviceIntent
import listener.HourDataPage
import java.util.Date
import state.LoadState

class EjectLiquorDataFragment :
    GYBaseVMFragment<FragmentEjectLiquorDataBinding, EjectLiquorDataViewModel>(), HourDataPage {

    private var adapter: BaseQuickAdapter<DrainageDataBean, BaseViewHolder>? = null

    private fun submitList(data: List<DrainageDataBean>?) {
        adapter?.setList(data)
    }

    private fun handleStateChange(state: LoadState) {
        renderState(state)
    }

    private fun onRefresh() {
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    private fun renderState(state: LoadState) {
        when (state) {
            is LoadState.RefreshingState -> {
                // Only this state can turn the spinner on; every other state below turns it off
                // before showing its view.
                binding.refreshLayout.isRefreshing =
                    state.isRefreshing
            }

            is LoadState.LoadingState -> {
                binding.refreshLayout.isRefreshing = false
                binding.stateLayout.showLoading(showProgress = state.showProgress)
            }

            is LoadState.EmptyState -> {
                binding.refreshLayout.isRefreshing = false
                binding.stateLayout.showEmpty(state.message)
            }

            is LoadState.FailureState -> {
                binding.refreshLayout.isRefreshing = false
                binding.stateLayout.showError(state.message)
            }

            LoadState.SuccessState -> {
                binding.refreshLayout.isRefreshing = false
                binding.stateLayout.showContent()
            }

        }
    }

    override fun initListeners() {
    }

    /** 小时数据页选的日期（0 今日、1 昨日、2 选定日期），换成本页的 rangeType（1 今日、2 昨日、其他 选定日期）后重新加载 */
    override fun dateRefresh(type: Int, date: Date?) {
        // Deferred until the fragment is started, so a date sent while the page is not yet shown
        // is applied once it is.
        lifecycleScope.launchWhenStarted {
            viewModel.rangeType = type + 1
            viewModel.selectedDate = date
            onRefresh()
        }
    }

    /**
     * 监测点由 initData 中对 GreenHouseManager 的观察送达并加载，这里不再重复加载；那里在 STARTED 时观察，
     * 页面一建好就送达，不会在首次显示时把小时数据页已选的日期重置
     */
    override fun monitorPointChange(id: Long?) {}

    override fun initView(view: View) {
        // Shows the loading view without a progress indicator until the first state arrives from
        // the view model.
        renderState(LoadState.LoadingState(false))
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        setupRecycler()
        // The picker already reports rangeType on this page's own scale, so unlike dateRefresh no
        // +1 is applied.
        binding.dateSelect.onDateSelected = { rangeType, date ->
            viewModel.rangeType = rangeType
            viewModel.selectedDate = date
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }

    override fun initData() {
        viewModel.drainageData.observe(viewLifecycleOwner) { submitList(it) }
        // Runs for each monitor point delivered while the view is at least started. The date
        // fields and the picker are cleared first, so the new point always loads with rangeType 1
        // and no date.
        GreenHouseManager.getInstance().observeMonitorPoint(viewLifecycleOwner, Lifecycle.State.STARTED) {
            viewModel.monitorPointId = it?.id
            viewModel.selectedDate = null
            viewModel.rangeType = 1
            binding.dateSelect.reset()
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleStateChange(state)
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = object : BaseQuickAdapter<DrainageDataBean, BaseViewHolder>(R.layout.item_eject_liquod_data) {
                override fun convert(holder: BaseViewHolder, item: DrainageDataBean) {
                    // 最后一项底部圆角
                    if (holder.adapterPosition == data.lastIndex) {
                        holder.itemView.background =
                            DrawableFactory.createRoundRectDrawable(
                                Color.WHITE,
                                bottomLeftRadius = DensityUtil.dp2px(15),
                                bottomRightRadius = DensityUtil.dp2px(15)
                            )
                    } else {
                        holder.itemView.setBackgroundColor(Color.WHITE)
                    }
                    holder.setText(
                        R.id.tvStartTime,
                        if (item.startTime?.isEmpty() != false) "--" else item.startTime
                    )
                    holder.setText(
                        R.id.tvEndTime,
                        if (item.endTime?.isEmpty() != false) "--" else item.endTime
                    )
                    // Missing numbers show "--" instead of a formatted value.
                    val ec = item.drainageEc?.let { DoubleFormatter.format(it) } ?: "--"
                    val ph = item.drainagePh?.let { DoubleFormatter.format(it) } ?: "--"
                    val flow = item.drainage?.let { DoubleFormatter.format(it) } ?: "--"
                    holder.setText(R.id.tvEC, ec)
                    holder.setText(R.id.tvPH, ph)
                    holder.setText(R.id.tvFlow, flow)
                }
            }.also {
                // 列表底部留白
                it.addFooterView(View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50))
                })
                // Inside apply, a bare adapter refers to the RecyclerView's property, so the
                // qualified name is needed to store it in the fragment field that submitList uses.
                this@EjectLiquorDataFragment.adapter = it
            }
        }
    }
}
