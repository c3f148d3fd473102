/*
 * Shows a paged, refreshable list of abnormal-item records and colours each row by whether it has
 * recovered. Whenever the greenhouse observed through GreenHouseManager changes, the view model
 * gets the new greenhouse and a new job starts. That job scrolls to the top and reloads the list
 * every time the fragment reaches RESUMED. The first reload sends Refresh and every later one
 * sends Reset, and the isFirstLoad flag shared by both reload paths decides which.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseListFragment
import com.veldato.iot.znsfjc.bean.ExecInfoBean
import com.veldato.iot.znsfjc.databinding.FragmentExecListBinding
import com.veldato.iot.znsfjc.vm.ExecListViewModel
import callback.FragmentPageCallbacks
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import intent.DeviceListIntent
import state.ListState

class ExecListFragment : GYBaseListFragment<FragmentExecListBinding, ExecListViewModel, ExecInfoBean>(),
    FragmentPageCallbacks {

    private var isFirstLoad = true

    /**
     * Lazy so that requireContext runs only when the first row is bound, after the fragment is
     * attached.
     */
    private val abnormalColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.red)
    }
    private val recoveredColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.text_6B7783)
    }

    override fun getItemLayoutRes(): Int = R.layout.view_exec_message_item

    override fun getLoadingLayoutRes(): Int? = R.layout.view_loading_list

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    override fun shouldRefreshOnStart(): Boolean = true

    override fun convertItem(holder: BaseViewHolder, item: ExecInfoBean) {
        holder.setText(R.id.tv_exec_title, item.monitorPointName)
        holder.setText(R.id.tv_exec_content, "异常项：" + item.abnormalTypeName)
        // Only a status of exactly 0 counts as recovered; null or any other value shows as
        // abnormal. For example, status 1 gives red "异常" and status 0 gives grey "已恢复".
        holder.setTextColor(
            R.id.tv_exec_status,
            if (item.abnormalStatus == null || item.abnormalStatus != 0)
                abnormalColor
            else
                recoveredColor
        )
        holder.setText(
            R.id.tv_exec_status,
            if (item.abnormalStatus == null || item.abnormalStatus != 0)
                "异常"
            else
                "已恢复"
        )
        holder.setText(R.id.tv_exec_time, "触发时间：" + item.happenTime)
        // Uses the same test as the status text, so the recover time is shown only for recovered
        // rows.
        holder.setGone(R.id.tv_exec_recover_time, item.abnormalStatus == null || item.abnormalStatus != 0)
        holder.setText(R.id.tv_exec_recover_time, "解除时间：" + item.recoverTime)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Shows the loading layout before the first reload delivers data.
        handleListState(ListState.Loading)
    }

    override fun initData() {
        GreenHouseManager.getInstance().observeGreenHouse(
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            viewModel.greenHouse = it
            // Cancelling the previous job keeps a single repeatOnLifecycle loop; without it every
            // greenhouse change would add another reload on each resume.
            collectJob?.cancel()
            // Reload the list each time the fragment is resumed after a greenhouse change
            collectJob = lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    scrollToTopAndRefresh()
                }
            }
        }
    }

    private var collectJob: Job? = null

    override fun onReselectRefresh() {
        // Waits until the fragment is resumed, so reselecting the tab while paused reloads only
        // after it comes back.
        lifecycleScope.launchWhenResumed {
            scrollToTopAndRefresh()
        }
    }

    override fun onReselectEmpty() {

    }

    private fun scrollToTopAndRefresh() {
        mViewBinding.recyclerView.smoothScrollToPosition(0)
        // The flag flips once, so only the very first reload is a Refresh.
        if (isFirstLoad) {
            isFirstLoad = false
            viewModel.handleIntent(DeviceListIntent.Refresh)
        } else {
            viewModel.handleIntent(DeviceListIntent.Reset)
        }
    }

}
