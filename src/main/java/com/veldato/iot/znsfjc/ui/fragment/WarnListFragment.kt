/*
 * Shows a refreshable, pageable list of warning records and fills each row from a WarnInfoBean.
 * Loading is driven by GreenHouseManager: each greenhouse it emits is stored on the view model,
 * and a new coroutine then scrolls to the top and reloads every time the fragment reaches RESUMED.
 * Reselecting the page does the same once the fragment is resumed. The first reload sends a
 * Refresh intent and later ones send Reset, tracked by isFirstLoad. Only one resume loop runs at a
 * time, because collectJob is cancelled before a replacement is launched.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.graphics.Color
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DensityUtil
import com.common.lib.util.DrawableFactory
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseListFragment
import com.veldato.iot.znsfjc.bean.WarnInfoBean
import com.veldato.iot.znsfjc.databinding.FragmentWarnListBinding
import com.veldato.iot.znsfjc.vm.WarnListViewModel

import callback.FragmentPageCallbacks

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import intent.DeviceListIntent

import state.ListState

class WarnListFragment : GYBaseListFragment<FragmentWarnListBinding, WarnListViewModel, WarnInfoBean>() ,
    FragmentPageCallbacks {

    override fun getItemLayoutRes(): Int {
        return R.layout.item_warn
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun getLoadingLayoutRes(): Int? {
        return R.layout.layout_skeleton_warn_list
    }

    override fun shouldRefreshOnStart(): Boolean {
        return true
    }

    /**
     * Binds one warning row. A null or empty finishTime is shown as "-". A status of 1 gets the
     * warning colour and the active label, and any other status value is shown as finished.
     */
    override fun convertItem(holder: BaseViewHolder, item: WarnInfoBean) {
        holder.setText(R.id.tv_name, item.monitorPointName)
        holder.setText(R.id.tv_warn, "触发预警：${item.warningType}")
        holder.setText(R.id.tv_warn_time, "触发时间：${item.warningTime}")
        holder.setText(R.id.tv_remove_time, "解除时间：${if (item.finishTime.isNullOrEmpty()) "-" else item.finishTime}")

        holder.setTextColorRes(R.id.tv_status,if(item.status==1) R.color.color_warning else R.color.color_finish)
        holder.setText(R.id.tv_status,if(item.status==1) "警报中" else "已解除")

        val levelLayout = holder.getView<View>(R.id.ll_level)
        // Levels 1, 2 and 3 get their own colour, icon and label. Any other value, such as 0 or 4,
        // falls into the red branch. In each branch the 15dp background uses the same RGB as the
        // label text, with an added alpha byte in front.
        when(item.warningLevel){
            1 -> {
                levelLayout.background = DrawableFactory.createRightAngleDrawable(
                    Color.parseColor("#1A2A83FF"),
                    DensityUtil.dp2px(15)
                )
                holder.setImageResource(R.id.iv_warn_level_icon ,R.mipmap.ic_warn_plan)

                holder.setText(R.id.tv_warn_level, "蓝色")
                holder.setTextColor(R.id.tv_warn_level,Color.parseColor("#2A83FF"))
            }
            2 -> {
                levelLayout.background = DrawableFactory.createRightAngleDrawable(
                    Color.parseColor("#1AFFD929"),
                    DensityUtil.dp2px(15)
                )
                holder.setImageResource(R.id.iv_warn_level_icon ,R.mipmap.ic_warn_middle)

                holder.setText(R.id.tv_warn_level, "黄色")
                holder.setTextColor(R.id.tv_warn_level,Color.parseColor("#FFD929"))
            }
            3 -> {
                levelLayout.background = DrawableFactory.createRightAngleDrawable(
                    Color.parseColor("#1AFF952C"),
                    DensityUtil.dp2px(15)
                )
                holder.setImageResource(R.id.iv_warn_level_icon ,R.mipmap.ic_warn_better)

                holder.setText(R.id.tv_warn_level, "橙色")
                holder.setTextColor(R.id.tv_warn_level,Color.parseColor("#FF952C"))
            }
            else -> {
                levelLayout.background = DrawableFactory.createRightAngleDrawable(
                    Color.parseColor("#1AF1473E"),
                    DensityUtil.dp2px(15)
                )
                holder.setImageResource(R.id.iv_warn_level_icon ,R.mipmap.ic_warn_error)

                holder.setText(R.id.tv_warn_level, "红色")
                holder.setTextColor(R.id.tv_warn_level,Color.parseColor("#F1473E"))
            }
        }
    }

    /**
     * Both callers reach this method only while the fragment is resumed. The list scrolls to the
     * top before the intent is sent, so new data does not appear at an old scroll offset.
     */
    private fun scrollToTopAndRefresh(){
        binding.recyclerView.smoothScrollToPosition(0)
        // The flag is cleared on the first pass. After that, a resume, a reselect or a new
        // greenhouse sends Reset instead of Refresh.
        if(isFirstLoad) {
            isFirstLoad = false
            viewModel.handleIntent(DeviceListIntent.Refresh)
        } else {
            viewModel.handleIntent(DeviceListIntent.Reset)
        }
    }

    override fun onReselectRefresh() {
        // launchWhenResumed holds the call back until the fragment is resumed, so a reselect while
        // paused runs later instead of being dropped.
        lifecycleScope.launchWhenResumed { scrollToTopAndRefresh() }
    }

    fun onPageUnselected() {
    }

    /**
     * This starts as true, so the very first reload is a Refresh. It is not reset when the
     * greenhouse changes.
     */
    private var isFirstLoad: Boolean = true

    override fun initView(view: View) {
        super.initView(view)
        // Called after super.initView so the skeleton layout shows before the first greenhouse
        // arrives.
        handleListState(ListState.Loading);
    }

    /**
     * This is the resume loop for the current greenhouse. Keeping it lets the next emission cancel
     * the old loop, so two loops never reload the list on the same resume.
     */
    private var collectJob: Job? = null

    override fun initData() {
        val greenHouseManager = GreenHouseManager.getInstance()
        // This observer is tied to the view lifecycle and receives emissions from STARTED onwards.
        // The greenhouse is assigned before the loop starts, so the first reload already uses it.
        greenHouseManager.observeGreenHouse(viewLifecycleOwner, Lifecycle.State.STARTED) {
            viewModel.greenHouse = it

            collectJob?.cancel()
            collectJob = lifecycleScope.launch {
                // The block runs again on each return to RESUMED, such as after the app comes back
                // to the foreground, so every resume scrolls up and reloads.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    scrollToTopAndRefresh()
                }
            }

        }


    }

}
