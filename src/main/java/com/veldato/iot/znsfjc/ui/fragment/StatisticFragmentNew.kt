/*
 * Hosts four data pages in a ViewPager and keeps them in step with the monitor point held by
 * GreenHouseManager. initView builds the pager before it starts observing the point, so the
 * fragments list is already filled when the first point is dispatched. Each point change updates
 * the title text, returns the pager to the hour page and tells every page through
 * MonitorPointListener. Tapping the title opens a green house or point picker. The picker's choice
 * goes back into GreenHouseManager, and the observer carries it to the pages.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.common.lib.adapter.pager.FragmentPagerAdapter
import com.common.lib.base.ui.fragment.BaseFragment
import com.common.lib.util.dp
import com.common.lib.util.getStatusBarHeight
import com.common.lib.util.setMargins
import com.common.lib.util.click
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.databinding.FragmentStatisticBinding
import com.veldato.iot.znsfjc.ui.dialog.GreenHouseSelectDialog
import com.veldato.iot.znsfjc.ui.dialog.MonitorPointSelectDialog
import listener.MonitorPointListener

class StatisticFragmentNew : BaseFragment<FragmentStatisticBinding>() {
    override fun initView(view: View) {
        // The chart is taken out of the layout at startup, so no lineChart access remains valid
        // here.
        mViewBinding.root.removeView(mViewBinding.lineChart)
        // keep the point name below the status bar
        mViewBinding.tvPointName.setMargins(top = getStatusBarHeight(requireContext()) + 10.dp)
        // With no green house chosen, a green house must be picked first; otherwise points are
        // listed for the current one.
        mViewBinding.tvPointName.click {
            // The green house is read at tap time rather than cached, so a choice made in the
            // green house picker is used on the next tap.
            val greenHouse = GreenHouseManager.getInstance().greenHouse
            if (greenHouse == null) {
                openGreenHouseDialog()
            } else {
                openMonitorPointDialog(greenHouse.greenHouseId)
            }
        }
        setupViewPager()
        observeMonitorPoint()
    }

    private fun observeMonitorPoint() {
        GreenHouseManager.getInstance().observeMonitorPoint(viewLifecycleOwner, Lifecycle.State.STARTED) { point ->
            if (point == null) {
                mViewBinding.tvPointName.text = "请选择监测点"
            } else {
                mViewBinding.tvPointName.text = point.value
            }
            // A cleared point is still dispatched, as a null key with irrigatePush false, so pages
            // can clear their data.
            dispatchMonitorPoint(point?.key, point?.isIrrigatePush ?: false)
        }
    }

    private fun dispatchMonitorPoint(
        pointId: Long?,
        irrigatePush: Boolean
    ) {
        // Every point change, including to null, brings the pager back to page 1 (小时数据).
        mViewBinding.viewPager.setCurrentItem(1, false)
        // Every page implements MonitorPointListener.
        fragments?.forEach {
            (it as MonitorPointListener).onMonitorPointChanged(pointId, irrigatePush)
        }
    }

    /**
     * Stays null until setupViewPager runs. The same list is handed to the adapter and walked by
     * dispatchMonitorPoint.
     */
    private var fragments: List<Fragment>? = null
    private fun setupViewPager() {
        // Titles and fragments match by index, so index 1 is 小时数据 and HourDataFragment, the page
        // that setCurrentItem(1) selects.
        val titles = listOf("即时数据", "小时数据", "日数据", "周数据")
        fragments = listOf(RealTimeDataFragment(), HourDataFragment(), DayDataFragment(), WeekDataFragment())
        // With four pages, a limit of 4 keeps all of them alive, so each receives point changes.
        mViewBinding.viewPager.offscreenPageLimit = 4
        mViewBinding.viewPager.adapter = FragmentPagerAdapter(titles, fragments!!, childFragmentManager)
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        // The pager opens on the hour page, the same page every point change returns to.
        mViewBinding.viewPager.setCurrentItem(1, false)
    }

    /**
     * 数据推送（businessCode 6）且监测点未变时调用：当前监测点按推送点重新选中一次，
     * 各页经 GreenHouseManager 重新加载，与推送带来新监测点时走同一条路（小时数据的进液页）
     */
    fun refresh() {
        val manager = GreenHouseManager.getInstance()
        // With no monitor point chosen, this does nothing. Otherwise the copy keeps the point's
        // key and value and only sets isIrrigatePush, which dispatchMonitorPoint passes on as
        // true.
        manager.monitorPoint?.let { manager.changeMonitorPoint(it.copy(isIrrigatePush = true)) }
    }

    private fun openGreenHouseDialog() {
        GreenHouseSelectDialog.newInstance(1)
            .setOnGreenHouseSelectedListener {
                GreenHouseManager.getInstance().changeGreenHouse(it)
            }
            .show(this)
    }

    private fun openMonitorPointDialog(greenHouseId: Long) {
        MonitorPointSelectDialog.newInstance(greenHouseId)
            .setOnMonitorPointSelectedListener {
                // The chosen point only goes into GreenHouseManager; the title and the pages
                // update through observeMonitorPoint, not here.
                GreenHouseManager.getInstance().changeMonitorPoint(it)
            }
            .setOnChangeGreenHouseClickListener {
                // Lets the user switch green house from the point dialog; the new choice goes
                // through changeGreenHouse.
                openGreenHouseDialog()
            }
            .show(this)
    }
}
