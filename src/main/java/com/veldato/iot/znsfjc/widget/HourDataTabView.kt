/*
 * Frame layout that inflates the hour-data tab layout into itself and shows the constructor's
 * title in its title text view.
 */
package com.veldato.iot.znsfjc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.common.lib.widget.ShapeTextView
import com.veldato.iot.znsfjc.R

@SuppressLint("InflateParams")
class HourDataTabView @JvmOverloads constructor(
    context: Context,
    title: CharSequence,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        inflate(context, R.layout.view_hour_data_tab, this)
        // title has no default value, so every constructor generated by JvmOverloads takes it
        // right after the context.
        findViewById<ShapeTextView>(R.id.tv_title).text = title
    }
}
