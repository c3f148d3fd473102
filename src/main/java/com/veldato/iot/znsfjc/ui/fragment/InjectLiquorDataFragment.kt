/*
 * Shows a list of infusion records for the current monitoring point and date range. The swipe
 * refresh, the date selector, the monitor point observer, dateRefresh and irrigationPush all set
 * the view model's rangeType and selectedDate, then send DeviceIntent.Refresh. The view model's
 * infusionData LiveData fills the adapter. Its state LiveData switches the state layout and the
 * swipe indicator through stateChanged. setupRecycler runs in initView, before initData attaches
 * the observers.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DrawableFactory
import com.common.lib.util.dp2px
import com.common.lib.util.format
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.bean.InfusionDataBean
import com.veldato.iot.znsfjc.databinding.FragmentInjectLiquorDataBinding
import com.veldato.iot.znsfjc.vm.InjectLiquorDataViewModel
import intent.DeviceIntent
import listener.HourDataPage
import java.util.Date
import state.LoadState

/**
 * 注液数据
 */
class InjectLiquorDataFragment :
    GYBaseVMFragment<FragmentInjectLiquorDataBinding, InjectLiquorDataViewModel>(), HourDataPage {

    /**
     * Stays null until setupRecycler runs, so the infusionData observer uses a safe call; a list
     * delivered before then would be dropped.
     */
    private var adapter: BaseQuickAdapter<InfusionDataBean, BaseViewHolder>? = null

    override fun initView(view: View) {
        // Puts the page in the loading state before any data arrives, passing false as
        // showProgress.
        stateChanged(LoadState.LoadingState(false))

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleIntent(DeviceIntent.Refresh)
        }

        setupRecycler()

        // Range type and date are both assigned before Refresh is dispatched.
        binding.dateSelectView.onDateSelected = { rangeType, date ->
            viewModel.rangeType = rangeType
            viewModel.selectedDate = date
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }

    override fun initData() {
        viewModel.infusionData.observe(viewLifecycleOwner) { list ->
            adapter?.setList(list)
        }

        // Each monitor point delivery resets the range to type 1 with no date and clears the
        // selector before reloading; a null point leaves monitorPointId null.
        GreenHouseManager.getInstance().observeMonitorPoint(viewLifecycleOwner, Lifecycle.State.STARTED) {
            viewModel.monitorPointId = it?.id
            viewModel.selectedDate = null
            viewModel.rangeType = 1
            binding.dateSelectView.reset()
            viewModel.handleIntent(DeviceIntent.Refresh)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            stateChanged(it)
        }
    }

    /** 小时数据页选的日期（0 今日、1 昨日、2 选定日期），换成本页的 rangeType（1 今日、2 昨日、其他 选定日期）后重新加载 */
    override fun dateRefresh(type: Int, date: Date?) {
        lifecycleScope.launchWhenStarted {
            // Shifts the hour page's index by one, so 0 (today) becomes 1 and 2 (chosen date)
            // becomes 3, which this page treats as a chosen date; launchWhenStarted holds the
            // update until the fragment is at least started.
            viewModel.rangeType = type + 1
            viewModel.selectedDate = date
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }

    /**
     * 监测点由 initData 中对 GreenHouseManager 的观察送达并加载，这里不再重复加载；那里在 STARTED 时观察，
     * 页面一建好就送达，不会在首次显示时把小时数据页已选的日期重置
     */
    override fun monitorPointChange(id: Long?) {}

    private fun setupRecycler() {
        val rv = binding.recyclerView
        rv.layoutManager = LinearLayoutManager(requireContext())

        val newAdapter = object : BaseQuickAdapter<InfusionDataBean, BaseViewHolder>(
            R.layout.recycle_item_map_ph_data
        ) {
            override fun convert(holder: BaseViewHolder, item: InfusionDataBean) {
                // 最后一项底部圆角（位置含表头，减去表头数）
                if (holder.adapterPosition - headerLayoutCount == data.lastIndex) {
                    holder.itemView.background = DrawableFactory.createRoundDrawable(
                        Color.parseColor("#FDFEFE"),
                        bottomLeftRadius = 15.dp2px,
                        bottomRightRadius = 15.dp2px
                    )
                } else {
                    // Holders are recycled, so the plain background must be set again here;
                    // otherwise a holder last used for the final row would keep its rounded
                    // bottom.
                    holder.itemView.setBackgroundColor(Color.parseColor("#FDFEFE"))
                }

                // A null or empty time string is shown as "--", like the null numeric fields
                // below.
                holder.setText(R.id.tv_start_time, item.startTime.isNullOrEmpty().let { if (it) "--" else item.startTime })
                holder.setText(R.id.tv_end_time, item.endTime.isNullOrEmpty().let { if (it) "--" else item.endTime })
                holder.setText(R.id.tv_water_ec, item.infusionEc?.format() ?: "--")
                holder.setText(R.id.tv_water_ph, item.infusionPh?.format() ?: "--")
                holder.setText(R.id.tv_surface_irrigation, item.infusion?.format() ?: "--")
            }
        }

        // 增加headView
        val headView = View(rv.context)
        // A blank 50dp spacer row; it is why convert subtracts headerLayoutCount.
        headView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.dp2px)
        newAdapter.addHeaderView(headView)

        adapter = newAdapter
        rv.adapter = newAdapter
    }

    private fun stateChanged(state: LoadState) {
        // Every state except RefreshingState also stops the swipe indicator, so a pull-to-refresh
        // ends whatever the result.
        when (state) {
            is LoadState.LoadingState -> showLoadingState(state.showProgress)
            is LoadState.FailureState -> showErrorState(state.message)
            LoadState.SuccessState -> showContentState()
            is LoadState.EmptyState -> showEmptyState(state.message)
            is LoadState.RefreshingState -> showRefreshing(state.isRefreshing)
        }
    }

    private fun showLoadingState(loading: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.stateLayout.showLoading(loading)
    }

    private fun showContentState() {
        binding.stateLayout.showContent()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showErrorState(errorMessage: String?) {
        binding.stateLayout.showError(errorMessage)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showEmptyState(message: String) {
        binding.stateLayout.showEmpty(message)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showRefreshing(refreshing: Boolean) {
        // Changes only the indicator and leaves the state layout as it was.
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    // 重置日期选择后重新加载数据
    fun irrigationPush(){
        // Applies the same reset as a monitor point change but keeps monitorPointId, and waits
        // until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.selectedDate = null
            viewModel.rangeType = 1
            binding.dateSelectView.reset()
            viewModel.handleIntent(DeviceIntent.Refresh)
        }
    }

}
