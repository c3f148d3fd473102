package com.common.lib.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

/**
 * 尺寸换算与视图边距工具。dp 换算按系统屏幕密度。
 */
object DensityUtil {

    /**
     * 设计稿宽度（dp）
     */
    private const val DESIGN_WIDTH_DP = 375f

    /**
     * 按设计稿宽度调整该 Activity 的屏幕密度，使 375dp 正好铺满屏宽。需在 setContentView 之前调用。
     */
    @Suppress("DEPRECATION")
    fun adapt(activity: Activity) {
        val appMetrics = activity.application.resources.displayMetrics
        val density = appMetrics.widthPixels / DESIGN_WIDTH_DP
        activity.resources.displayMetrics.apply {
            this.density = density
            scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density)
            densityDpi = (DisplayMetrics.DENSITY_DEFAULT * density).toInt()
        }
    }

    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun isMainThread(): Boolean = ThreadUtils.isMainThread()

    /**
     * 防连点的点击监听
     */
    fun onClick(view: View, action: (View) -> Unit) = view.click(action = action)

    /**
     * 只修改传入的边距（px），需要 MarginLayoutParams
     */
    fun setMargins(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        view.setMargins(left, top, right, bottom)

    /**
     * 只修改传入的内边距（px）
     */
    fun setViewPadding(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        view.applyPadding(left, top, right, bottom)

    /**
     * 设置宽度（px），height 为空时高度不变
     */
    fun setViewSize(view: View, width: Int, height: Int? = null) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        height?.let { params.height = it }
        view.layoutParams = params
    }
}

val Int.dp: Int
    get() = DensityUtil.dp2px(this)

val Int.dp2px: Int
    get() = DensityUtil.dp2px(this)

fun dp2px(dp: Int): Int = DensityUtil.dp2px(dp)

fun getStatusBarHeight(context: Context): Int = DensityUtil.getStatusBarHeight(context)

val Context.statusBarHeight: Int
    @JvmName("contextStatusBarHeight") get() = DensityUtil.getStatusBarHeight(this)

/**
 * 只修改传入的外边距（px）；布局参数不是 MarginLayoutParams 时不做任何事
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

/**
 * 只修改传入的内边距（px）
 */
fun View.applyPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}
