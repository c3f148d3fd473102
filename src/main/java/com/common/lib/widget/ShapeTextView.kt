package com.common.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 支持 shape_solidColor / shape_radius / shape_strokeWidth / shape_strokeColor 背景属性的 AppCompatTextView
 */
open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyShapeBackground(attrs)
    }
}
