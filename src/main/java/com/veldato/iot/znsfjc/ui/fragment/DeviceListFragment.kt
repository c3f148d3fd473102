/*
 * Shows a two-column staggered grid of device cards for one status filter, with a greenhouse
 * filter that can change while the page is alive. The status code comes in through newInstance as
 * the "sort" argument and is copied into the view model by initArguments. setGreenHouseId and
 * refresh send a Reset intent to the view model, which reloads the list through the base list
 * fragment. Each card shows location fields, using "-" for missing values, and an online label
 * coloured by deviceStatus; tapping a card opens DeviceDetailActivity. The base list's refresh and
 * load-more switches are both turned off.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.databinding.FragmentBaseListBinding
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseListFragment
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import com.veldato.iot.znsfjc.ui.activity.DeviceDetailActivity
import com.veldato.iot.znsfjc.vm.DeviceListViewModel
import intent.DeviceListIntent
import kotlinx.coroutines.Job
import state.ListState

class DeviceListFragment : GYBaseListFragment<FragmentBaseListBinding, DeviceListViewModel, DeviceInfoBean>() {


    companion object {
        /**
         * 传递sort参数进来
         */
        fun newInstance(sort: Int): DeviceListFragment {
            return DeviceListFragment().apply {
                arguments = bundleOf("sort" to sort)
            }
        }
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        // Waits until the fragment is resumed, so a call made while the page is in the background
        // is sent only once the page returns to the front.
        lifecycleScope.launchWhenResumed {
            viewModel.handleIntent(DeviceListIntent.Reset)
        }
    }

    fun scrollToTop() {
        lifecycleScope.launchWhenStarted {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    private val greenColor by lazy { Color.parseColor("#25D14D") }
    private val orangeColor by lazy { Color.parseColor("#FE9B2A") }

    private var job: Job? = null

    /**
     * 设置温室ID
     */
    fun setGreenHouseId(id: Long?) {
        job?.cancel()
        // Cancelling the previous job first leaves at most one loop running; otherwise each
        // earlier id's loop would keep sending Reset on every resume. The id is stored before the
        // loop starts, so every Reset, including those on later resumes, loads with the newest
        // greenhouse.
        job = lifecycleScope.launchWhenStarted {
            viewModel.greenhouseId = id
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.handleIntent(DeviceListIntent.Reset)
            }
        }
    }

    override fun initArguments() {
        // getInt gives 0 when the key is absent, and the elvis gives 0 when there are no arguments
        // at all, so a fragment made without newInstance filters with status 0.
        val sort = arguments?.getInt("sort") ?: 0
        viewModel.deviceStatus = sort
    }

    override fun getItemLayoutRes(): Int
        = R.layout.item_device_livedata

    override fun convertItem(holder: BaseViewHolder, item: DeviceInfoBean) {
        holder.apply {
            setText(R.id.tvTitle, item.equipName)
            setText(R.id.tvMonitorPoint, "监测点：" + (item.monitorPointName ?: "-"))
            setText(R.id.tvGreenhouse, "环控区：" + (item.envControlAreaName ?: "-"))
            // With row 3 and placeBay "A2" this gives "行号：3行 A2"; with only the row it gives "3行";
            // with neither it gives "-".
            setText(R.id.tvRow, "行号：" + when {
                item.row == null && item.placeBay == null -> "-"
                item.placeBay == null -> "${item.row}行"
                item.row == null -> item.placeBay
                else -> "${item.row}行 ${item.placeBay}"
            })
            setText(R.id.tvDeviceName, "运行状态：" + (item.runStatusName ?: "-"))
            // Only the value 1 counts as online; 0, any other number or null shows the offline
            // text in orange.
            setText(R.id.tvDeviceStatus, (if (item.deviceStatus == 1) "设备在线" else "设备离线"))
            setTextColor(
                R.id.tvDeviceStatus,
                if (item.deviceStatus == 1) greenColor else orangeColor
            )
        }

    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun onAdapterCreated(adapter: BaseQuickAdapter<DeviceInfoBean, BaseViewHolder>) {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].apply {
                // Starts DeviceDetailActivity with an "id" extra, read inside apply on the clicked
                // entry of the adapter's data list.
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        DeviceDetailActivity::class.java
                    ).putExtra("id", id)
                )
            }
        }
    }

    override fun handleListState(state: ListState) {
        super.handleListState(state)
    }

    override fun createLayoutManager(context: Context): StaggeredGridLayoutManager {
        // Lays out two columns top to bottom; cards of unequal height go into whichever column is
        // shorter.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }


    override fun getItemDeco(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            /**
             * Converted once per decoration instead of on every offset call.
             */
            private val spacing = DensityUtil.dp2px(10)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter ?: return
                val position = parent.getChildAdapterPosition(view)
                // The last adapter position gets no offsets at all, so whatever sits there keeps
                // zero margins.
                if (position < adapter.itemCount - 1) {
                    // The outer edge gets full spacing and the inner edge half. With 10dp spacing,
                    // the gap between columns is 5 + 5 = 10dp, which matches the outer margins.
                    // The column is the span the item was laid out in; with cards of different
                    // heights it does not follow the position.
                    if ((view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex == 0) {
                        outRect.left = spacing
                        outRect.right = spacing / 2
                    } else {
                        outRect.right = spacing
                        outRect.left = spacing / 2
                    }
                    outRect.top = spacing
                }

            }
        }
    }

    override fun getLoadingLayoutRes(): Int? = R.layout.layout_loading_nodata_nobg


    override fun initView(view: View) {
        super.initView(view)
        resetLoadingState()
        addFooterLayout(R.layout.layout_loaded_hasdata_nobg)
    }

    override fun initData() {
    }

    override fun initListeners() {}
}
