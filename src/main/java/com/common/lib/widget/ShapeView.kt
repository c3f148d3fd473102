package com.common.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 支持 shape_solidColor / shape_radius / shape_strokeWidth / shape_strokeColor 背景属性的 View
 */
open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        applyShapeBackground(attrs)
    }
}
