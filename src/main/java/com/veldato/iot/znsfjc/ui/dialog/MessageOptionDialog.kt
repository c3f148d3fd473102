/*
 * Bottom sheet with three actions. Cancel just closes the sheet. Read-all calls `onConfirm` and
 * then closes. Delete opens a confirmation dialog and closes this sheet. `onDelete` fires only
 * when that confirmation's positive button is pressed. The listener is attached by chaining
 * `setOnOptionListener` after `create`.
 */
package com.veldato.iot.znsfjc.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.ui.dialog.ConfirmDialog
import com.veldato.iot.znsfjc.databinding.DialogMessageOptionBinding

class MessageOptionDialog: BaseDialog<DialogMessageOptionBinding>() {

    var mOnOptionListener: OptionListener? = null

    override fun initView() {
        // 取消
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // 确认
        binding.tvReadAll.setOnClickListener {
            mOnOptionListener?.onConfirm()
            dismiss()
        }
        // 删除
        binding.tvDelete.setOnClickListener {
            // `showConfirmDialog` reads `context`, so it runs before `dismiss`, while this sheet
            // is still attached.
            showConfirmDialog()
            dismiss()
        }
    }

    /**
     * 显示确认弹窗
     */
    fun showConfirmDialog() {
        // The cast needs the host to be an `AppCompatActivity`. The listener is read from the
        // field only when the positive button is tapped.
        ConfirmDialog.create().setMessage("确定要删除吗？")
            .setPositiveButton {
                it.dismiss()
                mOnOptionListener?.onDelete()
            }.show(context as AppCompatActivity)
    }

    fun setOnOptionListener(onOptionListener: OptionListener): MessageOptionDialog {
        this.mOnOptionListener = onOptionListener
        return this
    }

    companion object {

        fun create(): MessageOptionDialog {
            val dialog = MessageOptionDialog()
            dialog.setShowBottom(true)
            // The sheet height is 162 dp, converted to pixels.
            dialog.setHeight(DensityUtil.dp2px(162))
            return dialog
        }

    }

    /**
     * 可操作回调接口
     */
    interface OptionListener {

        fun onConfirm()

        fun onDelete()

    }

}
