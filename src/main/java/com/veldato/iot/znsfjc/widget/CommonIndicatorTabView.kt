/*
 * A tab with a title fixed at construction and an indicator that follows the view's selected
 * state. The title's weight is set separately through setBold.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.veldato.iot.znsfjc.R

/**
 * The title is a required parameter, so these tabs are built in code rather than inflated from XML
 * attributes alone.
 */
class CommonIndicatorTabView(
    context: Context,
    title: String,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var titleTextView: TextView
    private lateinit var indicatorView: View
    private lateinit var dotView: View

    init {
        inflate(context, R.layout.view_common_indicator_tab, this)
        titleTextView = findViewById(R.id.tv_title)
        indicatorView = findViewById(R.id.view_indicator)
        dotView = findViewById(R.id.view_dot)
        titleTextView.text = title
    }

    fun setBold(bold: Boolean) {
        if (bold) {
            titleTextView.typeface = Typeface.DEFAULT_BOLD
        } else {
            titleTextView.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Only the indicator follows selection and the title weight stays as it is, so callers that
     * want a bold active tab must call both this and setBold.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        indicatorView.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
