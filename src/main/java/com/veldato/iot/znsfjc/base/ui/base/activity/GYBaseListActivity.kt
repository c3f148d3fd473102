/*
 * Base for list screens built on a shared layout with a swipe layout, a container and a
 * RecyclerView. The RecyclerView's BaseQuickAdapter is given the view model's items list. initData
 * applies the refresh settings and optional header, then setupList builds the layout manager,
 * decoration, adapter, load-more handling and a state layout used as the adapter's empty view. A
 * pull sends DeviceListIntent.Reset and reaching the list end sends NextPage. observeUiState turns
 * each ListState into spinner, state layout and adapter notifications. The view model class is
 * read by reflection from the subclass's first type argument.
 */
package com.veldato.iot.znsfjc.base.ui.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.iot.znsfjc.base.databinding.ActivityBaseListBinding
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseListViewModel
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout
import com.chad.library.adapter.base.module.LoadMoreModule
import intent.DeviceListIntent
import java.lang.reflect.ParameterizedType
import state.ListState

/**
 *  列表页面基类，使用 ViewBinding + ViewModel + mvi
 *
 * @param VM ViewModel
 * @param D 列表数据类型
 */
abstract class GYBaseListActivity<VM : GYBaseListViewModel<D>, D> :
    GYBaseVMActivity<ActivityBaseListBinding, VM>() {

    /**
     * Null until setupList runs, so states arriving before that skip the adapter calls.
     */
    protected var adapter: BaseQuickAdapter<D, BaseViewHolder>? = null
    /**
     * Created in setupList and handed to the adapter as its empty view, so loading, empty and
     * error displays appear in the adapter's empty-view slot.
     */
    private var uiStateLayout: GYCommonUIStateLayout? = null

    protected abstract fun getItemLayoutRes(): Int
    protected abstract fun isRefreshEnabled(): Boolean
    protected abstract fun isLoadMoreEnabled(): Boolean

    /**
     * 每个item数据设置
     *
     * @param helper [BaseViewHolder]
     * @param item 列表数据
     */
    protected abstract fun convert(helper: BaseViewHolder, item: D)

    /**
     * 设置刷新的背景颜色，子类可重写自定义
     *
     * @param context [Context]
     * @return 刷新的背景颜色值
     */
    protected open fun getRefreshBackgroundColor(context: Context): Int? = null

    /**
     * 列表头部添加的 HeaderView
     *
     * @param context [Context]
     * @return 头布局View
     */
    protected open fun createHeaderView(context: Context): View? = null

    /**
     * 创建布局管理器，默认是 LinearLayoutManager
     *
     * @return [RecyclerView.LayoutManager]
     */
    protected open fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(this)

    /**
     * RecyclerView 列表分割线
     *
     * @param context [Context]
     * @return 分割线 [RecyclerView.ItemDecoration]
     */
    protected open fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? =
        null

    /**
     * 列表 adapter 添加完成后回调方法
     *
     * @param adapter 当前 adapter
     */
    protected open fun onAdapterCreated(adapter: BaseQuickAdapter<D, BaseViewHolder>) {
    }

    /**
     * create the adapter for the list
     */
    protected open fun createAdapter(): BaseQuickAdapter<D, BaseViewHolder> =
        object : CommonAdapter<D>(getItemLayoutRes(), viewModel.items) {
            override fun convert(helper: BaseViewHolder, item: D) {
                convert(helper, item)
            }
        }

    override fun initData() {
        getRefreshBackgroundColor(this)?.let { bgColor ->
            binding.swipeRefreshLayout.setBackgroundColor(bgColor)
        }
        // The swipe layout is disabled outright when refresh is off, and the Reset listener is
        // only attached when it is on.
        binding.swipeRefreshLayout.isEnabled = isRefreshEnabled()
        if (isRefreshEnabled()) {
            binding.swipeRefreshLayout.setOnRefreshListener {
                viewModel.handleIntent(DeviceListIntent.Reset)
            }
        }
        createHeaderView(this)?.let { headerView ->
            binding.container.addView(headerView, 0)
        }

        setupList()
    }

    override fun createBinding(): ActivityBaseListBinding =
        ActivityBaseListBinding.inflate(layoutInflater)

    override fun createViewModel(): VM {
        // Takes the first type argument of the direct superclass, so the concrete activity must
        // extend GYBaseListActivity directly with a real class. Example: a class extending
        // GYBaseListActivity<FooVM, Foo> gets FooVM, while a generic intermediate subclass breaks
        // the casts.
        return ViewModelProvider(this).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeUiState() {
        super.observeUiState()
        viewModel.state.observe(this) { state ->
            when (state) {
                ListState.Loading -> {
                    // Loading only shows the loading view and leaves the spinner and adapter
                    // alone.
                    uiStateLayout?.showDefaultLoading()
                }

                is ListState.Refreshing -> {
                    setRefreshing(state.isRefreshing)
                }

                ListState.Loaded -> {
                    // A full reload redraws every row and jumps back to the top.
                    setRefreshing(false)
                    adapter?.notifyDataSetChanged()
                    binding.recyclerView.scrollToPosition(0)
                }

                is ListState.Empty -> {
                    setRefreshing(false)
                    uiStateLayout?.showEmpty(state.message)
                    // The adapter is redrawn even on empty or error, so stale rows from the
                    // previous list are cleared.
                    adapter?.notifyDataSetChanged()
                }

                is ListState.Error -> {
                    setRefreshing(false)
                    uiStateLayout?.showError(state.message)
                    adapter?.notifyDataSetChanged()
                }

                is ListState.LoadMore -> {
                    setRefreshing(false)
                    // For a page load, index is where the new items start in the list and size is
                    // how many were added.
                    notifyListChanged(state.index, state.size)
                    adapter?.loadMoreModule?.loadMoreComplete()
                }

                is ListState.LoadEnd -> {
                    setRefreshing(false)
                    notifyListChanged(state.index, state.size)
                    // loadMoreEnd marks that no further pages exist, so NextPage is not requested
                    // again.
                    adapter?.loadMoreModule?.loadMoreEnd()
                }

                ListState.PageBack -> {
                    // PageBack only marks the load-more footer as failed and leaves the spinner
                    // untouched.
                    adapter?.loadMoreModule?.loadMoreFail()
                }

                else -> {

                }
            }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // When refresh is disabled, the spinner is never touched.
        if (isRefreshEnabled()) {
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    protected fun notifyListChanged(
        index: Int,
        size: Int
    ) {
        // An index of 0 means the list was replaced, so it is fully redrawn and scrolled to the
        // top. Otherwise the inserted range is shifted by the header count. Example: index 20,
        // size 10 and one header notify positions 21 to 30. A later page with size 0 notifies
        // nothing.
        if (index == 0) {
            adapter?.run {
                notifyDataSetChanged()
                this.recyclerView.scrollToPosition(0)
            }
        } else if (size > 0) {
            adapter?.run {
                notifyItemRangeInserted(
                    index + headerLayoutCount, size
                )
            }
        }
    }

    private fun setupList() {
        // 是否设置加载更多
        viewModel.isPaged = isLoadMoreEnabled()

        binding.recyclerView.apply {
            layoutManager = createLayoutManager()
            createItemDecoration(this@GYBaseListActivity)?.let { itemDecoration ->
                addItemDecoration(itemDecoration)
            }
        }
        val adapter = createAdapter()
        if (isLoadMoreEnabled()) {
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.loadMoreModule.isAutoLoadMore = true
            // Load-more is not triggered when the first page does not fill the screen.
            adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            adapter.loadMoreModule.setOnLoadMoreListener {
                viewModel.handleIntent(DeviceListIntent.NextPage)
            }
        }

        uiStateLayout = GYCommonUIStateLayout(this).apply {
            // The state layout becomes the adapter's empty view.
            adapter.setEmptyView(this)
        }

        // The subclass sees the adapter before it is stored or attached, so its changes are in
        // place before the first layout.
        onAdapterCreated(adapter)
        this.adapter = adapter
        binding.recyclerView.apply {
            this.adapter = adapter
        }
    }

    /**
     * 继承 [BaseQuickAdapter]，实现加载更多接口，方便修改对应属性
     *
     * @param D 列表数据类型
     * @param layoutResId 布局资源 id
     * @param data [List]
     */
    abstract class CommonAdapter<D>(
        @param:LayoutRes layoutResId: Int,
        data: MutableList<D>,
    ) :
        BaseQuickAdapter<D, BaseViewHolder>(layoutResId, data), LoadMoreModule
}
