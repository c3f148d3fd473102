/*
 * Switches a FrameLayout between its content children and one of two state views it creates on
 * first use. The first is a loading view, either a default spinner or an inflated custom layout.
 * The second is one message view shared by the empty and error states. Every switch goes through
 * show, which walks all children, handles the two state views apart from the rest, and hides or
 * restores everything else using hiddenContent.
 */
package com.veldato.iot.znsfjc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.veldato.iot.znsfjc.base.R

/**
 * 页面状态布局：在内容（布局里或 addView 加入的子视图）之上切换加载中、空数据、错误三种状态视图。
 * 显示状态视图时隐藏内容，[showContent] 时内容恢复原来的可见性。
 */
class GYCommonUIStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @LayoutRes
    private var loadingLayoutRes = 0
    private var loadingView: View? = null
    private var defaultLoading: LinearLayout? = null
    private var messageView: TextView? = null

    /** 隐藏前内容子视图的可见性 */
    private val hiddenContent = HashMap<View, Int>()

    /**
     * 用自定义布局（如骨架屏）作为加载视图
     */
    fun setLoadingLayout(@LayoutRes layoutRes: Int) {
        // Removing the old view and clearing loadingView makes the next showLoading inflate
        // layoutRes. defaultLoading is cleared so the progress toggle no longer touches the
        // discarded view. Passing 0 brings back the default.
        loadingView?.let { removeView(it) }
        loadingView = null
        defaultLoading = null
        loadingLayoutRes = layoutRes
    }

    /**
     * 显示加载视图；showProgress 为 false 时默认加载视图不显示进度圈
     */
    fun showLoading(showProgress: Boolean) = showLoadingView(showProgress)

    fun showDefaultLoading() = showLoadingView(true)

    fun showEmpty(message: String?) = showMessage(message ?: context.getString(R.string.gy_state_empty))

    fun showError(message: String?) = showMessage(message ?: context.getString(R.string.gy_state_error))

    fun showContent() {
        show(null)
    }

    private fun showLoadingView(showProgress: Boolean) {
        // The also block applies only to the parenthesized creation, so each loading view is added
        // as a child once and reused afterwards.
        val view = loadingView ?: (if (loadingLayoutRes != 0) {
            LayoutInflater.from(context).inflate(loadingLayoutRes, this, false)
        } else {
            createDefaultLoading()
        }).also {
            loadingView = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Child 0 is the ProgressBar from createDefaultLoading; with a custom layout,
        // defaultLoading is null and showProgress has no effect.
        defaultLoading?.getChildAt(0)?.visibility = if (showProgress) View.VISIBLE else View.GONE
        show(view)
    }

    private fun createDefaultLoading(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        defaultLoading = this
    }

    private fun showMessage(message: String) {
        val view = messageView ?: createTextView().apply {
            gravity = Gravity.CENTER
            messageView = this
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        view.text = message
        show(view)
    }

    private fun createTextView() = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.gy_text_secondary))
    }

    /**
     * 只显示 stateView（为 null 时显示内容）
     */
    private fun show(stateView: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when {
                // State views never enter hiddenContent, and exactly the one equal to stateView
                // becomes visible.
                child === loadingView || child === messageView ->
                    child.visibility = if (child === stateView) View.VISIBLE else View.GONE

                // Children that were never hidden, such as ones added while a state view was
                // showing, are left as they are.
                stateView == null -> hiddenContent.remove(child)?.let { child.visibility = it }
                // Only the first hide records a visibility. Example: content is VISIBLE, and
                // showLoading saves VISIBLE and sets GONE. showError then skips it, so showContent
                // restores VISIBLE instead of a saved GONE.
                child !in hiddenContent -> {
                    hiddenContent[child] = child.visibility
                    child.visibility = View.GONE
                }
            }
        }
    }
}
