/*
 * Shows a loading message; newInstance puts the text in the arguments bundle, and initView reads
 * it back.
 */
package com.veldato.iot.znsfjc.base.ui.dialog

import androidx.core.os.bundleOf
import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.iot.znsfjc.base.R
import com.veldato.iot.znsfjc.base.databinding.DialogLoadingBinding

/**
 * 加载中弹窗，不能被返回键或点击外部关闭
 */
class LoadingDialog : BaseDialog<DialogLoadingBinding>() {

    override fun initView() {
        val message = arguments?.getString(ARG_MESSAGE)
        // A null or empty message, including null passed to newInstance, falls back to
        // R.string.gy_loading.
        binding.tvMessage.text = if (message.isNullOrEmpty()) getString(R.string.gy_loading) else message
    }

    companion object {
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: String?): LoadingDialog = LoadingDialog().apply {
            arguments = bundleOf(ARG_MESSAGE to message)
            setBackCancelable(false)
            setCancelOutside(false)
            setDimAmount(0.2f)
        }
    }
}
