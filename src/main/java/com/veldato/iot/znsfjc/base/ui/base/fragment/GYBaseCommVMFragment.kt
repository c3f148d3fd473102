package com.veldato.iot.znsfjc.base.ui.base.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseCommViewModel
import com.veldato.iot.znsfjc.base.widget.GYCommonUIStateLayout
import com.veldato.iot.znsfjc.base.widget.GYSwipeRefreshLayout
import state.LoadState

/**
 * 带刷新布局和状态布局的基础 Fragment。
 */
abstract class GYBaseCommVMFragment<VB : ViewBinding, VM : GYBaseCommViewModel<*>> : GYBaseVMFragment<VB, VM>() {

    /**
     * Stays null when useSwipeRefresh returns false, so every use goes through a safe call.
     */
    var refreshLayout: GYSwipeRefreshLayout? = null

    /**
     * Assigned in wrapContentView; handling a state before that throws.
     */
    lateinit var commonUIStateLayout: GYCommonUIStateLayout

    @LayoutRes
    open fun createLoadingLayout(): Int? = null

    /**
     * Every state other than RefreshingState clears the refresh spinner so it never keeps spinning
     * over the loading, empty, error or content view.
     */
    open fun handleCommState(state: LoadState) {
        when (state) {
            is LoadState.RefreshingState -> {
                refreshLayout?.isRefreshing = state.isRefreshing
            }
            is LoadState.LoadingState -> {
                refreshLayout?.isRefreshing = false
                commonUIStateLayout.showLoading(state.message)
            }
            is LoadState.EmptyState -> {
                refreshLayout?.isRefreshing = false
                commonUIStateLayout.showEmpty(state.message)
            }
            is LoadState.FailureState -> {
                refreshLayout?.isRefreshing = false
                commonUIStateLayout.showError(state.message)
            }
            LoadState.SuccessState -> {
                refreshLayout?.isRefreshing = false
                commonUIStateLayout.showContent()
            }
        }
    }

    abstract fun onRefresh()

    /**
     * Disabling also stops a running refresh; isEnabled is written only when it actually changes.
     */
    fun setSwipeEnabled(enabled: Boolean) {
        refreshLayout?.let {
            if (!enabled) {
                it.isRefreshing = false
            }
            if (it.isEnabled != enabled) {
                it.isEnabled = enabled
            }
        }
    }

    /**
     * Resulting tree is GYSwipeRefreshLayout, when enabled, holding GYCommonUIStateLayout, which
     * holds contentView.
     */
    override fun wrapContentView(contentView: View): View {
        commonUIStateLayout = GYCommonUIStateLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            createLoadingLayout()?.let { setLoadingLayout(it) }
            addView(contentView)
        }

        return if (useSwipeRefresh()) {
            GYSwipeRefreshLayout(requireContext()).apply {
                setEnabled(true)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Kept here because onViewCreated attaches the refresh listener through this
                // field.
                refreshLayout = this
                if (shouldRefreshOnStart()) {
                    // Runs before the refresh listener is attached in onViewCreated.
                    autoRefresh()
                }
                addView(commonUIStateLayout)
            }
        } else {
            commonUIStateLayout
        }
    }

    open fun useSwipeRefresh(): Boolean = true

    open fun shouldRefreshOnStart(): Boolean = false

    override fun observeUiState() {
        super.observeUiState()
        // The super call registers UI events; load states are observed on the same view lifecycle.
        viewModel.stateData.observe(viewLifecycleOwner) { handleCommState(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing when swipe refresh is off, since refreshLayout is still null.
        refreshLayout?.setOnRefreshListener {
            onRefresh()
        }
    }
}
