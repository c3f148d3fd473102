package com.common.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 公共库的 View（本应用的布局没有设置 shape_* 背景属性，背景用 android:background）
 */
open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
