/*
 * Row that shows a name and a value. The name comes from the name_text XML attribute, and the
 * value text is set later through setValue.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.R

class SyntheticDataItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var nameView: TextView
    private var valueView: TextView

    init {
        inflate(context, R.layout.layout_synthetic_data_item, this)
        nameView = findViewById(R.id.tv_name)
        valueView = findViewById(R.id.tv_value)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SyntheticDataItemView)
        nameView.text = ta.getString(R.styleable.SyntheticDataItemView_name_text)
        // value_margin_left is read as the size handed to setViewSize for the value view, with
        // dp2px(98) used when the attribute is absent.
        val valueWidth = ta.getDimensionPixelSize(
            R.styleable.SyntheticDataItemView_value_margin_left, DensityUtil.dp2px(98)
        )
        DensityUtil.setViewSize(valueView, valueWidth)
        // The TypedArray is recycled only after both attributes have been read.
        ta.recycle()
    }

    fun setValue(value: CharSequence) {
        valueView.text = value
    }
}
