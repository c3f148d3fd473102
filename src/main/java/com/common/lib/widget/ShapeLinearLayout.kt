package com.common.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 支持 shape_solidColor / shape_radius / shape_strokeWidth / shape_strokeColor 背景属性的 LinearLayout
 */
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        applyShapeBackground(attrs)
    }
}
