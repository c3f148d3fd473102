/*
 * List screen base that wires a RecyclerView, optional pull-to-refresh and optional paging to a
 * GYBaseListViewModel. initView looks up the views by fixed ids and calls setupList, which builds
 * the adapter over viewModel.items and installs a state layout as its empty view. The view model
 * is driven only through DeviceListIntent values: Refresh on lazy load, Reset on pull and NextPage
 * at the list end. Each ListState coming back becomes spinner, state layout and adapter
 * notifications, never new data, so the rows shown come from the list the view model updates.
 */
package com.veldato.iot.znsfjc.base.ui.base.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.iot.znsfjc.base.R
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseListViewModel
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout
import com.chad.library.adapter.base.module.LoadMoreModule
import intent.DeviceListIntent
import state.ListState

/**
 * 列表型基类，集成下拉刷新、上拉加载与空/错误状态。
 */
abstract class GYBaseListFragment<VB : ViewBinding, VM : GYBaseListViewModel<D>, D : Any> :
    GYBaseVMFragment<VB, VM>() {

    /**
     * Assigned in initView from R.id.recycler_view. The layout must contain that id, and members
     * that touch this field need initView to have run.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Looked up only when isRefreshEnabled is true, and null when the layout lacks
     * R.id.swipe_refresh_layout.
     */
    var refreshLayout: GYSwipeRefreshLayout? = null
    var adapter: BaseQuickAdapter<D, BaseViewHolder>? = null
    var stateLayout: GYCommonUIStateLayout? = null

    @LayoutRes
    abstract fun getItemLayoutRes(): Int

    abstract fun isRefreshEnabled(): Boolean

    abstract fun isLoadMoreEnabled(): Boolean

    abstract fun convertItem(holder: BaseViewHolder, item: D)

    open fun getItemDeco(): RecyclerView.ItemDecoration? = null

    open fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /**
     * 默认适配器，可通过 [onAdapterCreated] 进一步配置。
     */
    open fun createAdapter(): BaseQuickAdapter<D, BaseViewHolder> {
        return object : CommonAdapter<D>(getItemLayoutRes(), viewModel.items) {
            override fun convert(holder: BaseViewHolder, item: D) {
                convertItem(holder, item)
            }
        }
    }

    /**
     * 允许检查与配置刚创建的适配器（例如 setOnItemClickListener）。
     */
    open fun onAdapterCreated(adapter: BaseQuickAdapter<D, BaseViewHolder>) = Unit

    open fun shouldRefreshOnStart(): Boolean = false

    @LayoutRes
    open fun getLoadingLayoutRes(): Int? = null

    override fun initView(view: View) {
        if (isRefreshEnabled()) {
            refreshLayout = view.findViewById(R.id.swipe_refresh_layout)
            if (shouldRefreshOnStart()) {
                refreshLayout?.autoRefresh()
            }
            refreshLayout?.setOnRefreshListener {
                // Pull-to-refresh sends Reset, while the initial load in onLazyLoad sends Refresh.
                viewModel.handleIntent(DeviceListIntent.Reset)
            }
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        setupList()
    }

    fun setupList() {
        // Keeps the view model's isPaged equal to the adapter's load-more switch.
        viewModel.isPaged = isLoadMoreEnabled()
        recyclerView.layoutManager = createLayoutManager(requireContext())
        getItemDeco()?.let { recyclerView.addItemDecoration(it) }

        val adapter = createAdapter()
        if (isLoadMoreEnabled()) {
            // loadMoreModule is available only because the adapter implements LoadMoreModule, as
            // CommonAdapter does. Auto load sends NextPage at the list end, but not while the
            // first page is too short to fill the screen.
            adapter.loadMoreModule.apply {
                isEnableLoadMore = true
                isAutoLoadMore = true
                isEnableLoadMoreIfNotFullPage = false
                setOnLoadMoreListener {
                    viewModel.handleIntent(DeviceListIntent.NextPage)
                }
            }
        }

        stateLayout = GYCommonUIStateLayout(requireContext()).apply {
            getLoadingLayoutRes()?.let { setLoadingLayout(it) }
        }
        // As the adapter's empty view, the state layout shows only while the list has no items, so
        // its loading, empty and error screens never cover rows.
        adapter.setEmptyView(stateLayout!!)

        // Runs before the adapter is stored and attached, so listeners set there are in place
        // before the first bind.
        onAdapterCreated(adapter)
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    override fun observeUiState() {
        super.observeUiState()
        viewModel.state.observe(viewLifecycleOwner) { handleListState(it) }
    }

    /**
     * Empty and Error still call notifyDataSetChanged so the adapter recounts its rows and can
     * switch to the empty view. Loaded redraws everything and returns to the top.
     */
    open fun handleListState(state: ListState) {
        when (state) {
            is ListState.Loading -> {
                refreshLayout?.isRefreshing = false
                stateLayout?.showDefaultLoading()
            }
            is ListState.Refreshing -> {
                refreshLayout?.isRefreshing = state.isRefreshing
            }
            is ListState.Loaded -> {
                refreshLayout?.isRefreshing = false
                adapter?.notifyDataSetChanged()
                recyclerView.scrollToPosition(0)
            }
            is ListState.Empty -> {
                refreshLayout?.isRefreshing = false
                stateLayout?.showEmpty(state.message)
                adapter?.notifyDataSetChanged()
            }
            is ListState.Error -> {
                refreshLayout?.isRefreshing = false
                stateLayout?.showError(state.message)
                adapter?.notifyDataSetChanged()
            }
            is ListState.LoadMore -> {
                refreshLayout?.isRefreshing = false
                notifyItemsChanged(state.index, state.size)
                adapter?.loadMoreModule?.loadMoreComplete()
            }
            is ListState.LoadEnd -> {
                refreshLayout?.isRefreshing = false
                notifyItemsChanged(state.index, state.size)
                adapter?.loadMoreModule?.loadMoreEnd()
            }
            // Marks the page load as failed and keeps the current rows. The refresh spinner is
            // left as it is.
            ListState.PageBack -> {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        }
    }

    override fun onLazyLoad() {
        viewModel.handleIntent(DeviceListIntent.Refresh)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemsChanged(positionStart: Int, count: Int) {
        // Start 0 means the list was replaced, so everything is redrawn and scrolled to the top.
        // Otherwise only the inserted range is announced, shifted by it.headerLayoutCount; for start
        // 20, count 10 and headerLayoutCount 1, items 21 to 30 are inserted. A zero count sends
        // nothing.
        if (positionStart == 0) {
            adapter?.let {
                it.notifyDataSetChanged()
                it.recyclerView.scrollToPosition(0)
            }
        } else if (count > 0) {
            adapter?.let {
                it.notifyItemRangeInserted(positionStart + it.headerLayoutCount, count)
            }
        }
    }

    /**
     * Needs initView to have run, since recyclerView must be set. If no adapter exists yet, the
     * footer is dropped.
     */
    fun addFooterLayout(@LayoutRes layoutResId: Int) {
        val footer = layoutInflater.inflate(layoutResId, recyclerView, false)
        adapter?.addFooterView(footer)
    }

    fun resetLoadingState() {
        stateLayout?.showDefaultLoading()
    }

    /**
     * Declares LoadMoreModule so the library grants the adapter a loadMoreModule. Subclasses
     * supply convert.
     */
    abstract class CommonAdapter<D : Any>(
        @LayoutRes layoutResId: Int,
        data: MutableList<D>
    ) : BaseQuickAdapter<D, BaseViewHolder>(layoutResId, data), LoadMoreModule
}
