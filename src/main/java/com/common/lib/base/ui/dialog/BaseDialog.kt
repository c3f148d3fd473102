package com.common.lib.base.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.common.lib.base.inflateBinding

/**
 * 使用 ViewBinding 的 DialogFragment 基类。窗口属性（宽高、位置、遮罩、点外部取消）在 onStart 时应用，
 * 所以 show 之前设置即可。
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var mDialogBinding: VB
        private set

    /**
     * 与 [mDialogBinding] 相同
     */
    val binding: VB
        get() = mDialogBinding

    private var width = 0
    private var height = 0
    private var dimAmount = 0.5f
    private var showBottom = false
    private var fullScreen = false
    private var cancelOutside = true

    /**
     * 在 onViewCreated 中调用
     */
    abstract fun initView()

    /** 宽度（px），0 为自适应 */
    fun setWidth(width: Int) {
        this.width = width
    }

    /** 高度（px），0 为自适应 */
    fun setHeight(height: Int) {
        this.height = height
    }

    /** 背景遮罩透明度，0 为不变暗 */
    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    /** 从底部弹出，宽度铺满 */
    fun setShowBottom(showBottom: Boolean) {
        this.showBottom = showBottom
    }

    /** 宽高都铺满 */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /** 点击外部是否关闭 */
    fun setCancelOutside(cancelOutside: Boolean) {
        this.cancelOutside = cancelOutside
    }

    /** 返回键是否关闭 */
    fun setBackCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDialogBinding = inflateBinding(this, inflater, container)
        return mDialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(cancelOutside)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(dimAmount)
        if (dimAmount > 0f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val full = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(
            when {
                fullScreen || (showBottom && width == 0) -> full
                width > 0 -> width
                else -> wrap
            },
            when {
                fullScreen -> full
                height > 0 -> height
                else -> wrap
            }
        )
        window.setGravity(if (showBottom) Gravity.BOTTOM else Gravity.CENTER)
    }
}
