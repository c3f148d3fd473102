/*
 * A tab header built in code from a title that inflates include_warn_tab into itself. Callers
 * toggle a dot badge, a bold title and, through the standard selected state, an underline
 * indicator.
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
 * Title has no default, so callers construct the view in code.
 */
class WarnTabView constructor(
    context: Context, title: String, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in init from the inflated layout, so they are set before any method runs.
     */
    lateinit var titleView: TextView
    lateinit var indicatorView: View
    lateinit var dotView: View

    init {
        inflate(context, R.layout.include_warn_tab, this)
        titleView = findViewById(R.id.tv_title)
        indicatorView = findViewById(R.id.view_indicator)
        dotView = findViewById(R.id.view_dot)
        titleView.text = title
    }

    fun setDotVisible(visible: Boolean) {
        // GONE hides the dot and frees its space.
        dotView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBold(bold: Boolean) {
        if (bold) {
            titleView.typeface = Typeface.DEFAULT_BOLD
        } else {
            titleView.typeface = Typeface.DEFAULT
        }
    }
    /**
     * Calling super keeps the View's own selected state, and the indicator shows only while the
     * tab is selected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        indicatorView.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
