/*
 * Hosts four data pages in a ViewPager2 with custom tab headers, plus a radio group and a date
 * field that together form one date filter shared by all pages. Each user change of the filter is
 * broadcast to every page through dateRefresh: type 0 for current data, 1 for warm data, and 2
 * with a date picked in the dialog. A monitor-point change switches to page 1 for irrigation
 * pushes or page 0 otherwise and resets the filter to current data without broadcasting it. It
 * then forwards the point id to every page. The checked listener is detached around each
 * programmatic radio change so that only user taps trigger a broadcast.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.base.ui.fragment.BaseFragment
import com.common.lib.util.click
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.dialog.DatePickDialog
import com.veldato.iot.znsfjc.databinding.FragmentHourDataBinding
import com.veldato.iot.znsfjc.widget.HourDataTabView
import com.google.android.material.tabs.TabLayoutMediator
import listener.HourDataPage
import listener.MonitorPointListener
import java.util.Date
import util.DateUtils

class HourDataFragment : BaseFragment<FragmentHourDataBinding>(), MonitorPointListener {

    /**
     * Null until initView runs; every entry is cast to HourDataPage, so each page must implement
     * it.
     */
    private var pages: List<Fragment>? = null
    private val checkedListener by lazy {
        // Both radio choices first clear the picked date so the date field and the radio group
        // never look selected together.
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_warm_data -> {
                    mViewBinding.tvSelfDate.isSelected = false
                    mViewBinding.tvSelfDate.setText("")
                    notifyPages(1)
                }
                R.id.rb_current_data -> {
                    mViewBinding.tvSelfDate.isSelected = false
                    mViewBinding.tvSelfDate.setText("")
                    notifyPages(0)
                }
            }
        }
    }

    override fun onMonitorPointChanged(id: Long?, isIrrigatePush: Boolean) {
        // Deferred until the fragment is started, so the pager and the pages exist when they are
        // used.
        lifecycleScope.launchWhenStarted {
            selectPage(if (isIrrigatePush) 1 else 0)
            // Every page is told, not just the visible one; every page implements HourDataPage.
            pages?.forEach {
                (it as HourDataPage).monitorPointChange(id)
            }
        }
    }

    override fun initView(view: View) {
        val tabTitles = listOf(
            "灌溉数据", "进液数据",
            "排液数据", "基质数据"
        )
        // With exactly four pages, a limit of 4 keeps every page alive, so pages that are not
        // visible still receive the broadcasts.
        mViewBinding.viewPager.offscreenPageLimit = 4
        pages = listOf(
            IrrigateDataFragment(),
            InjectLiquorDataFragment(),
            EjectLiquorDataFragment(),
            BaseMaterialDataFragment()
        )
        mViewBinding.viewPager.adapter = Pager2FragmentStateAdapter(this, pages!!, tabTitles)
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.customView = HourDataTabView(requireContext(), tabTitles[position])
            }).attach()
        mViewBinding.radioGroup.setOnCheckedChangeListener(checkedListener)
        mViewBinding.tvSelfDate.click(1000) {
            DatePickDialog
                .newInstance()
                .setDateRange(DateUtils.parseDate("1900-01-01"), Date())
                .setTitle("选择日期")
                .setOnDatePicked {
                    showSelectedDate(it)
                    notifyPages(2, it)
                }.apply {
                    // Non-empty text means a date was picked earlier, so the dialog opens on it;
                    // empty text means a radio option is active.
                    val date = mViewBinding.tvSelfDate.text.toString()
                    if (date.isNotEmpty()) {
                        setSelectedDate(DateUtils.parseDate(date))
                    }
                }.show(this)
        }
    }

    private fun showSelectedDate(date: Date) {
        // Clear the radio selection without triggering the checked listener
        mViewBinding.radioGroup.setOnCheckedChangeListener(null)
        mViewBinding.radioGroup.clearCheck()
        mViewBinding.radioGroup.setOnCheckedChangeListener(checkedListener)
        mViewBinding.tvSelfDate.isSelected = true
        mViewBinding.tvSelfDate.text = DateUtils.formatDate(date)
    }

    /**
     * The date stays null for the radio modes 0 and 1.
     */
    private fun notifyPages(dateType: Int, date: Date? = null) {
        pages?.forEach {
            (it as HourDataPage).dateRefresh(dateType, date)
        }
    }

    private fun selectPage(position: Int) {
        // Passing false jumps to the page without the smooth-scroll animation.
        mViewBinding.viewPager.setCurrentItem(position, false)
        mViewBinding.tvSelfDate.isSelected = false
        mViewBinding.tvSelfDate.setText("")
        // Calling check with the listener attached would broadcast type 0 to the pages; detaching
        // it makes this reset silent.
        mViewBinding.radioGroup.setOnCheckedChangeListener(null)
        mViewBinding.radioGroup.check(R.id.rb_current_data)
        mViewBinding.radioGroup.setOnCheckedChangeListener(checkedListener)
    }

}
