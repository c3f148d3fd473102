/*
 * Offers an app upgrade described by a VersionInfoBean, whose statement, download address and
 * forced flag are stored in the arguments. If the address is missing, initView closes the dialog
 * at once; if the upgrade is forced, the close icon is hidden. Confirm swaps the buttons for the
 * downloading area and starts AppUpgradeUtil.downloadApk. On success the buttons come back,
 * confirm is relabelled and rebound to installApk. A failure, whether reported or thrown, restores
 * the buttons and shows a toast.
 */
package com.veldato.iot.znsfjc.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.AppUpgradeUtil
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.bean.VersionInfoBean
import com.veldato.iot.znsfjc.databinding.DialogUpgradeBinding
import util.ToastUtil

class UpgradeDialog private constructor(): BaseDialog<DialogUpgradeBinding>() {

    companion object {
        fun newInstance(versionInfoBean: VersionInfoBean): UpgradeDialog {
            val dialog = UpgradeDialog()
            // Tapping outside never closes it, so the close icon is the visible way out.
            dialog.setCancelOutside(false)
            dialog.arguments= bundleOf(
                "msg" to versionInfoBean.upgradeStatement,
                "url" to versionInfoBean.ossUrl,
                "isForce" to (versionInfoBean.upgradeType==1)
            )
            return dialog
        }
    }

    private fun onCancelClick(v: View){
        dismiss()
    }
    private fun onConfirmClick(url:String?,v: View){
        mDialogBinding.llBottom.visibility=View.GONE
        mDialogBinding.llDownloading.visibility=View.VISIBLE
        try {
            // The view lifecycle owner ties the download to this dialog's view.
            AppUpgradeUtil.downloadApk(
                viewLifecycleOwner, url, object : AppUpgradeUtil.Callback {
                    // Progress is not shown; the downloading area stays as laid out until a result
                    // arrives.
                    override fun onProgress(progress: Int) {
                    }

                    override fun onSuccess(path: String) {
                        mDialogBinding.llBottom.visibility=View.VISIBLE
                        mDialogBinding.llDownloading.visibility=View.GONE
                        mDialogBinding.tvConfirm.text="安装"
                        // Replaces the download handler, so later taps install the file at path
                        // instead of downloading again.
                        DensityUtil.onClick(mDialogBinding.tvConfirm){
                            AppUpgradeUtil.installApk(path)
                        }
                    }

                    override fun onFailure() {
                        mDialogBinding.llBottom.visibility=View.VISIBLE
                        mDialogBinding.llDownloading.visibility=View.GONE
                        ToastUtil.show("下载失败")
                    }
                }
            )
        }catch (ex:Exception){
            // Catches errors thrown while the download is being started and shows the same state
            // as onFailure.
            ex.printStackTrace()
            mDialogBinding.llBottom.visibility=View.VISIBLE
            mDialogBinding.llDownloading.visibility=View.GONE
            ToastUtil.show("下载失败")
        }

    }

    override fun initView() {
        val msg=arguments?.getString("msg")
        val url=arguments?.getString("url")
        // A missing flag counts as not forced.
        val isForce=arguments?.getBoolean("isForce")?:false
        // With a null or empty address nothing is bound and the dialog closes right away.
        if(url.isNullOrEmpty()){
            this@UpgradeDialog.dismiss()
            return
        }
        mDialogBinding.run {
            tvContent.text=msg
            if(isForce) ivClose.visibility=View.GONE else ivClose.visibility=View.VISIBLE
            ivClose.setOnClickListener {
                onCancelClick(it)
            }
            tvConfirm.setOnClickListener {
                onConfirmClick(url,it)
            }
        }
    }

}
