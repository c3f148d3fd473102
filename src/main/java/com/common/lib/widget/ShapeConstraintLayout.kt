package com.common.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 支持 shape_solidColor / shape_radius / shape_strokeWidth / shape_strokeColor 背景属性的 ConstraintLayout
 */
open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        applyShapeBackground(attrs)
    }
}
