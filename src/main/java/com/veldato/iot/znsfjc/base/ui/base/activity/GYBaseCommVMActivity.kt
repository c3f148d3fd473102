/*
 * Builds on the ViewModel base activity so that the view model's LoadState stream drives a
 * pull-to-refresh layout and a common state layout (loading, empty, error, content). initView runs
 * the parent setup, then binds the swipe layout if enabled, then the state layout, each found by a
 * fixed id. observeUiState adds the stateData observer after the parent's observers. Subclasses
 * implement onRefresh and may override the hooks for refresh behaviour and for a custom loading
 * layout.
 */
package com.veldato.iot.znsfjc.base.ui.base.activity

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.veldato.iot.znsfjc.base.R
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout
import state.LoadState

abstract class GYBaseCommVMActivity<VB : ViewBinding, VM : GYBaseCommViewModel<*>> :
    GYBaseVMActivity<VB, VM>() {

    /**
     * Null when refresh is disabled or the layout has no swipe_refresh_layout; the state handling
     * below then skips the spinner.
     */
    protected var swipeRefreshLayout: GYSwipeRefreshLayout? = null
    protected var uiStateLayout: GYCommonUIStateLayout? = null


    override fun observeUiState() {
        super.observeUiState()
        viewModel.stateData.observe(this) {
            handleUiState(it)
        }
    }

    protected open fun isSwipeRefreshEnabled(): Boolean = true
    protected open fun isRefreshOnStart(): Boolean = false

    @LayoutRes
    protected open fun getLoadingLayoutRes(): Int? = null

    protected abstract fun onRefresh()

    fun initUiStateLayout() {
        // Null when the layout has no common_ui_state_layout view, and then every state update to
        // it is skipped.
        uiStateLayout = findViewById<GYCommonUIStateLayout?>(R.id.common_ui_state_layout)?.apply {
            getLoadingLayoutRes()?.let { layout ->
                setLoadingLayout(layout)
            }
        }
    }

    protected fun initSwipeRefresh() {
        swipeRefreshLayout =
            findViewById<GYSwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
                if (isRefreshOnStart()) {
                    autoRefresh()
                }
                // A user pull calls the subclass's onRefresh, which is expected to start the load
                // that later emits states.
                setOnRefreshListener {
                    onRefresh()
                }
            }
    }

    protected open fun handleUiState(state: LoadState) {
        // Every handled state except RefreshingState also stops the spinner, so a finished load
        // never leaves it running. States not listed here are ignored.
        when (state) {
            is LoadState.RefreshingState -> {
                swipeRefreshLayout?.setRefreshing(state.isRefreshing)
            }

            is LoadState.LoadingState -> {
                swipeRefreshLayout?.setRefreshing(false)
                uiStateLayout?.showLoading(state.showProgress)
            }

            is LoadState.EmptyState -> {
                swipeRefreshLayout?.setRefreshing(false)
                uiStateLayout?.showEmpty(state.message)
            }

            is LoadState.FailureState -> {
                swipeRefreshLayout?.setRefreshing(false)
                uiStateLayout?.showError(state.message)
            }

            LoadState.SuccessState -> {
                swipeRefreshLayout?.setRefreshing(false)
                uiStateLayout?.showContent()
            }

            else -> {
            }
        }
    }

    override fun initView() {
        super.initView()
        // When refresh is disabled, swipeRefreshLayout stays null and only the state layout reacts
        // to states.
        if (isSwipeRefreshEnabled()) {
            initSwipeRefresh()
        }
        initUiStateLayout()
    }
}
