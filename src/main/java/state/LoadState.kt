/*
 * States for a page's status layout and pull-down spinner; EmptyState has a default message, while
 * FailureState's message may be null.
 */
package state

/**
 * 页面加载状态（下拉刷新 + 状态布局）
 */
sealed class LoadState {

    /** 下拉刷新圈的开关 */
    class RefreshingState(val isRefreshing: Boolean) : LoadState()

    /** 加载中；showProgress 为 false 时只显示加载布局、不转圈 */
    class LoadingState(val showProgress: Boolean = true) : LoadState()

    class EmptyState(val message: String = "暂无数据") : LoadState()

    class FailureState(val message: String?) : LoadState()

    object SuccessState : LoadState()
}
