/*
 * Pull-to-refresh layout that styles its spinner during construction and keeps its own reference
 * to the refresh listener, so that autoRefresh can run it.
 */
package com.veldato.iot.znsfjc.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldato.iot.znsfjc.base.R

/**
 * 下拉刷新布局，记住刷新监听以便 [autoRefresh] 代码触发刷新
 */
class GYSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var refreshListener: OnRefreshListener? = null

    init {
        setDefaultStyle()
    }

    /**
     * The listener is stored before being passed on because SwipeRefreshLayout offers no getter
     * for it.
     */
    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
        super.setOnRefreshListener(listener)
    }

    /**
     * 应用默认的进度圈颜色
     */
    fun setDefaultStyle() {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.gy_accent))
    }

    /**
     * 显示刷新圈并调用当前的刷新监听（尚未设置监听时只显示刷新圈）
     */
    fun autoRefresh() {
        // Setting isRefreshing from code does not call the listener, so it is called here
        // directly.
        isRefreshing = true
        refreshListener?.onRefresh()
    }
}
