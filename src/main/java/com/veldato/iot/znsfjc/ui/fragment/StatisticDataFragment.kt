/*
 * Shows a three-page, tabbed statistics pager and picks its page from the current monitor point's
 * irrigate-push flag. setupViewPager builds the page list and the tab titles in the same index
 * order, and irrigationPush later relies on that order. irrigationPush jumps to page 1 and
 * forwards the call to the fragment held there.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.base.ui.fragment.BaseFragment
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.databinding.FragmentStatisticDataBinding
import com.veldato.iot.znsfjc.widget.StatisticTabView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StatisticDataFragment : BaseFragment<FragmentStatisticDataBinding>() {
    override fun initView(view: View) {
        setupViewPager()
        // This runs only while the view is at least STARTED. A true push flag selects page 1,
        // while false or a null point selects page 0, and both jumps skip the scroll animation.
        GreenHouseManager.getInstance().observeMonitorPoint(viewLifecycleOwner, Lifecycle.State.STARTED) { point ->
            if (point?.isIrrigatePush == true) {
                mViewBinding.viewPager.setCurrentItem(1, false)
            } else {
                mViewBinding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    fun irrigationPush() {
        // launchWhenStarted suspends until the fragment is STARTED, so the page change and the
        // forwarded call wait while it is stopped.
        lifecycleScope.launchWhenStarted {
            // Index 1 matches the InjectLiquorDataFragment position in the list built by
            // setupViewPager. The safe cast skips the forward if the list is still null.
            mViewBinding.viewPager.setCurrentItem(1, false)
            (fragments?.get(1) as? InjectLiquorDataFragment)?.irrigationPush()
        }
    }

    private var fragments: List<Fragment>? = null
    private fun setupViewPager() {
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        mViewBinding.viewPager.offscreenPageLimit = 2
        val titles = listOf("综合数据", "进液数据", "排液数据")
        fragments = listOf(SyntheticDataFragment(), InjectLiquorDataFragment(), EjectLiquorDataFragment())
        // Titles and fragments share index order, and the tab mediator reads titles by that
        // position.
        mViewBinding.viewPager.adapter = Pager2FragmentStateAdapter(this, fragments!!, titles)
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.customView = StatisticTabView(requireContext(), titles[position])
        }.attach()
    }
}
