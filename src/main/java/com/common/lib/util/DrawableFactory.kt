package com.common.lib.util

import android.graphics.drawable.GradientDrawable

/**
 * 纯色圆角背景，半径单位 px
 */
object DrawableFactory {

    fun createRoundDrawable(
        color: Int,
        topLeftRadius: Int = 0,
        topRightRadius: Int = 0,
        bottomLeftRadius: Int = 0,
        bottomRightRadius: Int = 0
    ): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadii = floatArrayOf(
            topLeftRadius.toFloat(), topLeftRadius.toFloat(),
            topRightRadius.toFloat(), topRightRadius.toFloat(),
            bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
            bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat()
        )
    }

    fun createRoundRectDrawable(
        color: Int,
        topLeftRadius: Int = 0,
        topRightRadius: Int = 0,
        bottomLeftRadius: Int = 0,
        bottomRightRadius: Int = 0
    ): GradientDrawable = createRoundDrawable(color, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)

    /**
     * 左侧直角、右侧圆角
     */
    fun createRightAngleDrawable(color: Int, radius: Int): GradientDrawable =
        createRoundDrawable(color, topRightRadius = radius, bottomRightRadius = radius)
}
