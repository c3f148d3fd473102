/*
 * Toolbar that adds two child views of its own: a single-line centered title and an end-aligned
 * text button, hidden until setRightButton is called. Property initializers run in declaration
 * order before init, so both views exist when init adds them.
 */
package com.veldato.iot.znsfjc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.veldato.iot.znsfjc.base.R

/**
 * 标题居中的 Toolbar，右侧可放一个文字按钮
 */
class GYToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(ContextCompat.getColor(context, R.color.gy_text_primary))
        maxLines = 1
        // Inside a Toolbar subclass, LayoutParams is Toolbar.LayoutParams, and its gravity
        // argument places this view on the bar.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }

    private val rightView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(ContextCompat.getColor(context, R.color.gy_accent))
        gravity = Gravity.CENTER
        // This is 12 dp converted to pixels and truncated; for example, a density of 2.75 gives
        // 33.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        visibility = View.GONE
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END)
    }

    init {
        addView(titleView)
        addView(rightView)
    }

    fun setToolbarTitle(title: CharSequence?) {
        // Only this inner TextView changes; the Toolbar's own title is not touched.
        titleView.text = title
    }

    /**
     * 显示右侧文字按钮
     */
    fun setRightButton(text: CharSequence, listener: OnClickListener) {
        rightView.text = text
        // Calling this again replaces both the text and the listener.
        rightView.setOnClickListener(listener)
        rightView.visibility = View.VISIBLE
    }

    /**
     * 设置左侧导航图标及其点击
     */
    fun setNavigationButton(@DrawableRes iconRes: Int, listener: OnClickListener) {
        setNavigationIcon(iconRes)
        setNavigationOnClickListener(listener)
    }
}
