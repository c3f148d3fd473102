package com.common.lib.widget

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.common.lib.R

/**
 * 读取 Shape 系列控件的 shape_* 属性，设置了任意一个时用纯色圆角背景替换 background
 */
internal fun View.applyShapeBackground(attrs: AttributeSet?) {
    if (attrs == null) return
    val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
    try {
        if (a.indexCount == 0) return
        background = GradientDrawable().apply {
            setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, 0))
            cornerRadius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
            setStroke(
                a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0),
                a.getColor(R.styleable.ShapeView_shape_strokeColor, 0)
            )
        }
    } finally {
        a.recycle()
    }
}
