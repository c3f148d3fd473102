/*
 * Shows real-time data for one monitor point on an immersive screen with a light status bar. It
 * reads the point's id and name from the launching intent, titles the toolbar, puts a
 * RealTimeDataFragment into the container and asks it to load that point's data.
 */
package com.veldato.iot.znsfjc.ui.activity

import com.common.lib.util.applyPadding
import com.common.lib.util.statusBarHeight
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.databinding.ActivityRealTimeDataBinding
import com.veldato.iot.znsfjc.ui.fragment.RealTimeDataFragment

/**
 * 实时数据
 */
class RealTimeDataActivity : GYBaseActivity<ActivityRealTimeDataBinding>() {
    companion object {
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // A missing extra gives id 0, which is still passed to loadData.
        val id = intent.getLongExtra("monitorPointId", 0L)
        val monitorPointName = intent.getStringExtra("monitorPointName")
        // A missing name leaves the title empty.
        mViewBinding.toolbar.setToolbarTitle(monitorPointName ?: "")
        // Push the toolbar below the status bar
        mViewBinding.toolbar.applyPadding(top = statusBarHeight)
        val fg = RealTimeDataFragment.newInstance(true)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, fg).commit()
        // Runs right after commit(), which only schedules the fragment transaction.
        fg.loadData(id, false)
    }

}
