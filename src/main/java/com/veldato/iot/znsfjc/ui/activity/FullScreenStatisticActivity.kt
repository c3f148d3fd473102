/*
 * Shows a statistics line chart full screen using data handed over through the StatisticsStore
 * singleton, which the caller must fill before launching. initView finishes at once if no data is
 * stored; otherwise it copies the store's flags, sunrise/sunset times, legend state and time label
 * into the chart. When the activity is finishing, the chart's legend selection is reported back
 * through the store's callback and the store is cleared.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.common.lib.base.ui.activity.BaseVBActivity
import com.veldato.iot.znsfjc.databinding.ActivityFullscreenStatisticBinding
import injector.ActivityInjector
import app.stat.chart.StatisticsStore

class FullScreenStatisticActivity : BaseVBActivity<ActivityFullscreenStatisticBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Returning here also keeps the later statisticData!! from running on null.
        if (StatisticsStore.statisticData == null) {
            finish()
            return
        }

        setSupportActionBar(mViewBinding.toolbar)
        setTitle("")

        supportActionBar?.also { bar ->
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setHomeButtonEnabled(true)
            bar.setDisplayShowTitleEnabled(false)
        }

        mViewBinding.lineChartView.mIsDrawRightYAxisValueCircle = StatisticsStore.isDrawRightYAxisValueCircle
        mViewBinding.lineChartView.mIsImmediateData = StatisticsStore.isImmediateData
        // Assigned before bindStatisticData. When the chart reports creation, it draws sunrise and
        // sunset limit lines from the stored pair, or nothing if the pair is null.
        mViewBinding.lineChartView.mOnLineChartCreated = {
            StatisticsStore.sunRiseSetTimes?.also {
                mViewBinding.lineChartView.setSunRiseAndSetLimitLine(it.first, it.second)
            }
        }
        mViewBinding.lineChartView.bindStatisticData(StatisticsStore.statisticData!!, StatisticsStore.legendSelectStatus)
        mViewBinding.lineChartView.dialogDatePrefix = StatisticsStore.timeLabel
    }

    override fun initListeners() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // As task root, home sends the task to the background instead of finishing, so
            // onPause's finishing branch does not run.
            if (this.isTaskRoot) {
                moveTaskToBack(false)
            } else {
                finish()
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // A plain pause skips this. The callback receives the legend selection before clear()
        // empties the store.
        if (this.isFinishing) {
            StatisticsStore.legendSelectStatusCallback?.invoke(mViewBinding.lineChartView.getSelectedStatus())
            StatisticsStore.clear()
        }
    }
}
