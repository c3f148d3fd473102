/*
 * Shows the installed version name after a "V" and opens the user agreement and privacy pages in
 * GYWebViewActivity. Each page's address and title are passed as the "url" and "title" extras. The
 * two overrides give the toolbar its title and turn it on.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.content.Intent
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.base.web.GYWebViewActivity
import com.veldato.iot.znsfjc.databinding.ActivityAboutUsBinding
import util.VersionUtils

/**
 * 关于我们：版本号与用户协议、隐私协议入口
 */
class AboutUsActivity : GYBaseActivity<ActivityAboutUsBinding>() {

    override fun setupView() {
        // A null version name becomes an empty string, so the label reads just "V" rather than
        // "Vnull".
        mViewBinding.tvVersion.text = "V${VersionUtils.getVersionName(this).orEmpty()}"
        // 用户协议
        DensityUtil.onClick(mViewBinding.tvUserAgreement) {
            startActivity(Intent(this, GYWebViewActivity::class.java).apply {
                putExtra("url", "https://app.example/znsfjc/prd/protocol/userProtocol.html")
                putExtra("title", "用户协议")
            })
        }
        // 隐私协议
        DensityUtil.onClick(mViewBinding.tvPrivacy) {
            startActivity(Intent(this, GYWebViewActivity::class.java).apply {
                putExtra("url", "https://app.example/znsfjc/prd/protocol/privacy.html")
                putExtra("title", "隐私协议")
            })
        }
    }

    override fun getToolbarTitle(): String {
        return "关于我们"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }
}
