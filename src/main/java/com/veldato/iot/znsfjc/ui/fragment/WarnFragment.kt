/*
 * Shows two message lists in a ViewPager2 under tabs, with the current tab's custom view in bold.
 * Keeps the view model's green house and the title text in step with GreenHouseManager.
 * Reselecting a tab, or a true result from read-all or delete through resultLive, goes to
 * onReselectRefresh, which forwards it to whichever page is current.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import callback.FragmentPageCallbacks
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.util.DensityUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.databinding.FragmentWarnBinding
import com.veldato.iot.znsfjc.ui.dialog.MessageOptionDialog
import com.veldato.iot.znsfjc.vm.WarnViewModel
import com.veldato.iot.znsfjc.widget.WarnTabView

/**
 * 消息：预警消息与异常记录两页，跟随所选温室
 */
class WarnFragment : GYBaseVMFragment<FragmentWarnBinding, WarnViewModel>(), FragmentPageCallbacks {

    private val titles = listOf("预警消息", "异常记录")
    /**
     * Created with the fragment rather than with its view, so every adapter built in initView gets
     * the same two instances that onReselectRefresh indexes. Index 0 is 预警消息 and index 1 is 异常记录,
     * matching titles.
     */
    private val fragments: List<Fragment> = listOf(WarnListFragment(), ExecListFragment())

    override fun initView(view: View) {
        DensityUtil.setMargins(mViewBinding.titleText, top = DensityUtil.getStatusBarHeight(requireContext()) + DensityUtil.dp2px(10))
        mViewBinding.viewPager.adapter = Pager2FragmentStateAdapter(this, fragments)
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? WarnTabView)?.setBold(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? WarnTabView)?.setBold(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting a tab refreshes the page under it, the same path a repeated tap on
                // the bottom tab takes.
                onReselectRefresh()
            }
        })
        // 监听先于 attach 加上，首个选中的 tab 也加粗
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.customView = WarnTabView(requireContext(), titles[position])
        }.attach()
        // 一键已读、删除已读
        mViewBinding.viewOption.setOnClickListener { showOptionDialog() }
    }

    override fun initData() {
        GreenHouseManager.getInstance().observeGreenHouse(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // A null green house is passed on as it is, and the title then falls back to the
            // prompt.
            viewModel.greenHouse = it
            mViewBinding.titleText.text = it?.name ?: "请选择温室"
        }
        // 已读或删除后刷新当前页
        viewModel.resultLive.observe(viewLifecycleOwner) {
            // A false result leaves both lists as they are.
            if (it) onReselectRefresh()
        }
    }

    private fun showOptionDialog() {
        MessageOptionDialog.create().setOnOptionListener(object : MessageOptionDialog.OptionListener {
            override fun onConfirm() {
                // The dialog only reports the choice; the lists refresh later through the
                // resultLive observer in initData.
                viewModel.readAll()
            }

            override fun onDelete() {
                viewModel.delete()
            }
        }).show(this)
    }

    /**
     * 重复点击底部tab时转给当前页
     */
    override fun onReselectRefresh() {
        (fragments[mViewBinding.viewPager.currentItem] as? FragmentPageCallbacks)?.onReselectRefresh()
    }
}
