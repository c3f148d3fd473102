/*
 * Shows a product introduction screen with the toolbar on and titled "产品介绍". setupView is empty,
 * so all of its content comes from the layout.
 */
package com.veldato.iot.znsfjc.ui.activity

import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.databinding.ActivityIntroduceBinding

class IntroduceActivity : GYBaseActivity<ActivityIntroduceBinding>() {

    override fun setupView() {

    }

    override fun getToolbarTitle(): String {
        return "产品介绍"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }
}
