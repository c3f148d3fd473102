/*
 * Tab view built from a title and an icon resource, with a count badge that callers update through
 * setCount.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.veldato.iot.znsfjc.R

class MainTabView constructor(
    context: Context, title: String, @DrawableRes iconRes: Int,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The badge view from the inflated layout, and the only view kept after construction.
     */
    private var countView: TextView

    init {
        inflate(context, R.layout.layout_main_tab, this)
        val titleView = findViewById<TextView>(R.id.tv_title)
        val iconView = findViewById<ImageView>(R.id.iv_icon)
        countView = findViewById(R.id.tv_count)
        titleView.text = title
        iconView.setImageResource(iconRes)
    }

    fun setCount(count: Int?) {
        // Null and 0 hide the badge. Any other value shows it, capped so that 150 reads "99+"
        // while 99 reads "99".
        if (count == null || count == 0) {
            countView.visibility = View.GONE
        } else {
            countView.visibility = View.VISIBLE
            countView.text = if (count > 99) "99+" else count.toString()
        }
    }
}
