/*
 * Shows a fixed 275 by 382 dp consent dialog that tapping outside does not close. Agree and
 * disagree both close it and then pass true or false to the callback given to newInstance. The
 * user agreement and privacy texts each open GYWebViewActivity with a page address and a title,
 * and the dialog stays open meanwhile.
 */
package com.veldato.iot.znsfjc.ui.dialog

import android.content.Intent
import android.view.View
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.web.GYWebViewActivity
import com.veldato.iot.znsfjc.databinding.DialogPersonInfoProtectBinding

class PersonalInfoProtectDialog:BaseDialog<DialogPersonInfoProtectBinding>() {
    /**
     * Set only by newInstance; if it is null, the choice is still dismissed but reported to no
     * one.
     */
    private var agreeResultListener: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(onAgreeResult: (Boolean) -> Unit): PersonalInfoProtectDialog {
            val dialog = PersonalInfoProtectDialog()
            dialog.agreeResultListener = onAgreeResult
            dialog.setCancelOutside(false)
            dialog.setWidth(DensityUtil.dp2px(275))
            dialog.setHeight(DensityUtil.dp2px(382))
            return dialog
        }
    }

    private fun onAgreeClick(v: View) {
        // The dialog closes before the result is reported, so the callback runs after it is gone.
        this.dismiss()
        agreeResultListener?.invoke(true)
    }

    private fun onDisagreeClick(v: View) {
        this.dismiss()
        agreeResultListener?.invoke(false)
    }

    private fun onUserAgreementClick(v: View) {
        requireContext().apply {
            // Sends the page address and heading as the extras "url" and "title".
            val intent = Intent(this, GYWebViewActivity::class.java)
            intent.putExtra("url", "https://app.example/protocol/userProtocol.html")
            intent.putExtra("title", "用户协议")
            this.startActivity(intent)
        }

    }

    private fun onPrivacyClick(v: View) {
        requireContext().apply {
            val intent = Intent(this, GYWebViewActivity::class.java)
            intent.putExtra("url", "https://app.example/protocol/privacy.html")
            intent.putExtra("title", "隐私协议")
            this.startActivity(intent)
        }
    }

    /**
     * Binds the four text views to their handlers; the link handlers do not dismiss.
     */
    override fun initView() {

        mDialogBinding.apply {
            tvUserAgreement.setOnClickListener {
                onUserAgreementClick(it)
            }
            tvPrivacy.setOnClickListener {
                onPrivacyClick(it)
            }
            tvDisagree.setOnClickListener {
                onDisagreeClick(it)
            }
            tvAgree.setOnClickListener {
                onAgreeClick(it)
            }
        }

    }
}
