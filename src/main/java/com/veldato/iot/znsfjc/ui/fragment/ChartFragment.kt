/*
 * Hosts three statistic chart pages in a ViewPager2 with a tab strip. It jumps back to the first
 * page without animation whenever GreenHouseManager reports a monitor point while the view is at
 * least STARTED.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.base.ui.fragment.BaseFragment
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.databinding.FragmentStatisticChartBinding
import com.veldato.iot.znsfjc.widget.StatisticTabView
import com.google.android.material.tabs.TabLayoutMediator

class ChartFragment : BaseFragment<FragmentStatisticChartBinding>() {

    override fun initView(view: View) {
        // This host draws no chart of its own, so the layout's lineChart is taken out of the view
        // hierarchy.
        binding.root.removeView(binding.lineChart)
        setupViewPager()
        GreenHouseManager.getInstance().observeMonitorPoint(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.viewPager.setCurrentItem(0, false)
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun setupViewPager() {
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        binding.viewPager.offscreenPageLimit = 2
        val titles = listOf("即时图表", "日图表", "周图表")
        binding.viewPager.adapter = Pager2FragmentStateAdapter(
            this, listOf(
                RealTimeDataFragment(),
                DayDataFragment(),
                WeekDataFragment(),
            ),
            titles = titles
        )
        // titles[position] relies on titles listing the pages in the same order as the fragment
        // list passed to the adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = StatisticTabView(
                requireContext(),
                titles[position]
            )
        }.attach()
    }
}
