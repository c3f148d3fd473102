/*
 * Tab with a single title whose selected state and bold typeface follow the tab's own selected
 * state.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.veldato.iot.znsfjc.R

class StatisticTabView constructor(
    context: Context, title: String, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var titleView: TextView

    init {
        inflate(context, R.layout.layout_statistic_tab, this)
        titleView = findViewById(R.id.tv_title)
        titleView.text = title
    }

    override fun setSelected(selected: Boolean) {
        // Overridden so that every setSelected call also updates the title: it is bold when
        // selected and uses the normal typeface otherwise.
        super.setSelected(selected)
        titleView.isSelected = selected
        if (selected) {
            titleView.typeface = Typeface.DEFAULT_BOLD
        } else {
            titleView.typeface = Typeface.DEFAULT
        }
    }
}
