/*
 * Shows a confirm dialog set up by chaining setters on an instance from create. The setters only
 * store text and callbacks. initView copies them into the DialogConfirmBinding views and wires the
 * two buttons, so values set after initView has run do not reach the screen.
 */
package com.veldato.iot.znsfjc.base.ui.dialog

import android.view.View
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.databinding.DialogConfirmBinding

/**
 * 确认弹窗：标题（可无）、内容、取消与确定两个按钮。按钮没有设置点击时只关闭弹窗。
 */
class ConfirmDialog : BaseDialog<DialogConfirmBinding>() {
    private var title: String? = null
    private var message: String? = null
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var onNegative: ((ConfirmDialog) -> Unit)? = null
    private var onPositive: ((ConfirmDialog) -> Unit)? = null

    fun setTitle(title: String): ConfirmDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String): ConfirmDialog {
        this.message = message
        return this
    }

    /**
     * 取消按钮，text 为空时用默认文字
     */
    fun setNegativeButton(text: String? = null, onClick: (ConfirmDialog) -> Unit): ConfirmDialog {
        negativeText = text
        onNegative = onClick
        return this
    }

    /**
     * 确定按钮，text 为空时用默认文字
     */
    fun setPositiveButton(text: String? = null, onClick: (ConfirmDialog) -> Unit): ConfirmDialog {
        positiveText = text
        onPositive = onClick
        return this
    }

    override fun initView() {
        binding.tvTitle.text = title
        // A null or empty title hides the title view, so the message sits at the top; the message
        // text is set even when it is null.
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvMessage.text = message
        // A null button text leaves whatever text the layout defines.
        negativeText?.let { binding.tvCancel.text = it }
        positiveText?.let { binding.tvConfirm.text = it }
        // With no callback, invoke is skipped, the chain yields null and dismiss runs. With a
        // callback, invoke returns Unit, which is not null, so the dialog stays open unless the
        // callback dismisses it.
        binding.tvCancel.setOnClickListener { onNegative?.invoke(this) ?: dismiss() }
        binding.tvConfirm.setOnClickListener { onPositive?.invoke(this) ?: dismiss() }
    }

    companion object {
        /**
         * cancelable 为 false 时返回键和点击外部都不能关闭
         */
        fun create(cancelable: Boolean = true): ConfirmDialog = ConfirmDialog().apply {
            // The same cancelable flag goes to both setters, so back-key and outside-tap behaviour
            // always match.
            setBackCancelable(cancelable)
            setCancelOutside(cancelable)
            setWidth(DensityUtil.dp2px(280))
        }
    }
}
