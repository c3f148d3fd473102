/*
 * Hosts four tab pages in a ViewPager2 with swiping turned off, and turns push-notification
 * launches into a tab jump, a greenhouse or monitor-point switch, a message detail screen or a
 * router path. Observers set up in initView keep the message tab's badge in step with three
 * sources: the view model's unread count, a sticky bus event and greenhouse changes. Greenhouse
 * changes also clear the badge when no greenhouse is selected and send Restart to the view model.
 * initData reads the launch intent before deciding whether to load greenhouse data. onNewIntent
 * handles businessCode 5 itself and passes every other intent to the same launch routine.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.bus.LiveDataBus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.bean.MonitorPointInfoBean
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseVMActivity
import com.veldato.iot.znsfjc.bean.PushExtraInfoBean
import com.veldato.iot.znsfjc.databinding.ActivityMainBinding
import com.veldato.iot.znsfjc.ui.dialog.UpgradeDialog
import com.veldato.iot.znsfjc.ui.fragment.DeviceFragment
import com.veldato.iot.znsfjc.ui.fragment.MineFragment
import com.veldato.iot.znsfjc.ui.fragment.StatisticFragmentNew
import com.veldato.iot.znsfjc.ui.fragment.WarnFragment
import com.veldato.iot.znsfjc.vm.MainViewModel
import com.veldato.iot.znsfjc.widget.MainTabView
import app.ui.state.PageState
import callback.FragmentPageCallbacks
import util.Router
import app.event.MessageCountRefreshEvent

@Route(path = "/app/main")
class MainActivity : GYBaseVMActivity<ActivityMainBinding, MainViewModel>() {

    // Tab 定义
    enum class MainTab(val position: Int,val title: String, @DrawableRes val iconRes: Int, val index:String) {
        DEVICE(0,"设备",R.drawable.ic_device_tab, "device"),
        STATISTIC(1,"数据",R.drawable.ic_statistic_tab, "statistic"),
        WARNING(2,"消息",R.drawable.ic_warning_tab, "warn"),
        MINE(3,"我的",R.drawable.ic_mine_tab, "mine");
    }

    /**
     * Stays null until setupTabs runs; every lookup goes through a safe call, so a lookup made
     * earlier skips the fragment instead of failing.
     */
    private var fragments: List<Fragment>? = null

    override fun initView() {
        super.initView()
        // Each emitted version info opens a new upgrade dialog.
        viewModel.versionInfo.observe(this){
            UpgradeDialog.newInstance(it).show(this)
        }
        viewModel.unreadCount.observe(this){
            binding.tabLayout.getTabAt(MainTab.WARNING.position)?.apply {
                // Hard cast, where the other badge updates use as?; a null count is shown as 0.
                val view:MainTabView = customView as MainTabView
                view.setCount(it?:0)
            }

        }
        // Every greenhouse change is passed to the view model first; a null greenhouse also zeroes
        // the badge, and Restart is then sent so the view model reloads for the new selection.
        GreenHouseManager.getInstance().observeGreenHouse(this) {
            viewModel.setGreenHouse(it)
            if(it == null){
                val view = binding.tabLayout.getTabAt(MainTab.WARNING.position)?.customView as? MainTabView
                view?.setCount(0)
            }
            viewModel.handleIntent(PageState.Restart)
        }
        // Sticky, so a count posted before this activity subscribed still reaches the badge on
        // subscription.
        LiveDataBus.get().observeSticky(this, MessageCountRefreshEvent::class.java) {
            val view = binding.tabLayout.getTabAt(MainTab.WARNING.position)?.customView as? MainTabView
            view?.setCount(it.count)
        }
    }

    override fun initData() {
        // Greenhouse data is loaded only when the intent did not switch greenhouse or monitor
        // point, which includes every plain launch with no push extras.
        if(!handleLaunchIntent(intent)){
            GreenHouseManager.getInstance().loadGreenHouseData()
        }
        viewModel.handleIntent(PageState.Init)
    }

    /**
     * Returns true only for businessCode 6 whose extraInfo names a greenhouse, or a monitor point
     * in the current greenhouse, that differs from the current one and is switched to.
     */
    private fun handleLaunchIntent(intent: Intent?): Boolean {

        // businessCode picks the action below: "6" opens the statistic tab, "7" opens a message,
        // and any other value, or none, leaves only the "path" handling.
        val type = intent?.getStringExtra("businessCode")
        var isNewGreenHouse = false
        var messageId:String? = null
        // Any failure while parsing the JSON or its numeric ids is caught by the outer catch,
        // leaving isNewGreenHouse false; messageId keeps whatever was read before the failure.
        intent?.getStringExtra("extraInfo")?.run {
            if(isNotEmpty()){
                try {
                    Gson().fromJson(this, PushExtraInfoBean::class.java).run {
                        messageId = this.messageId

                        // 检查是否有新的温室
                        if(type?.toInt() == 6){
                            if(greenhouseId != null) {
                                val ghId = GreenHouseManager.getInstance().greenHouse?.greenHouseId
                                // ghId is null when no greenhouse is selected, so any pushed id
                                // counts as different; for example, pushed "12" against current 12
                                // takes the else branch.
                                if(greenhouseId.toLong() != ghId){
                                    try {
                                        // isNewGreenHouse is set only once the switch is made, so a
                                        // push lacking name or base id still loads the greenhouses.
                                        val greenHouse = GreenHouseBean(greenhouseId.toLong(), greenhouseName!!, baseId!!.toLong())
                                        if(monitorPointId != null){
                                            GreenHouseManager.getInstance().changeGreenHouseAndMonitorPoint(greenHouse, MonitorPointInfoBean(monitorPointId.toLong(), monitorPointName, false, type == "6"))
                                        }else{
                                            GreenHouseManager.getInstance().changeGreenHouse(greenHouse)
                                        }
                                        isNewGreenHouse = true
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }else{
                                    // Within the same greenhouse, only a pushed monitor point that
                                    // differs from the current one counts as a switch; a matching
                                    // or absent one leaves the flag false, so the statistic page
                                    // is refreshed instead.
                                    val mpId = GreenHouseManager.getInstance().monitorPoint?.id
                                    if(monitorPointId != null && monitorPointId.toLong() != mpId){
                                        // Set before the change call, so the flag stays true even
                                        // if changeMonitorPoint throws.
                                        isNewGreenHouse = true

                                        try {
                                            GreenHouseManager.getInstance().changeMonitorPoint(MonitorPointInfoBean(monitorPointId.toLong(), monitorPointName, false, type == "6"))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        type?.let {
            // A non-numeric code becomes null and matches no branch.
            val code = try {
                it.toInt()
            } catch (e: Exception) {
                null
            }
            when(code){
                6 -> {
                    // The jump is not animated; the current statistic fragment is refreshed only
                    // when no switch was made.
                    binding.pager.setCurrentItem(MainTab.STATISTIC.position, false)
                    if(!isNewGreenHouse){
                        val statisticFragment = fragments?.get(MainTab.STATISTIC.position)
                        if(statisticFragment is StatisticFragmentNew) {
                            statisticFragment.refresh()
                        }
                    }

                }
                // Code 7 opens the message detail screen with messageId as a Long; when extraInfo
                // gave no messageId, nothing opens.
                7 -> messageId?.run {
                    Intent(this@MainActivity, MessageDetailActivity::class.java).apply {
                        putExtra("id", this@run.toLong())
                        startActivity(this)
                    }
                }
            }
        }
        // "path" is handled regardless of businessCode, so one push can both jump to a tab and
        // navigate.
        intent?.getStringExtra("path")?.run {
            if (isNotEmpty()) {
                Router.navigate(this)
            }
        }
        // Only initData uses this result; onNewIntent ignores it.
        return isNewGreenHouse
    }
    private fun setupTabs() {
        // Pages change only through the tabs or setCurrentItem; a limit of 4 keeps all four pages
        // alive once they are created.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 4

        fragments = listOf(
            DeviceFragment(),
            StatisticFragmentNew(),
            WarnFragment(),
            MineFragment()
        )
        // tabs is indexed by page position, which relies on the enum order matching positions 0 to
        // 3.
        val tabs = MainTab.values()
        // The same list is read by index in handleLaunchIntent and onTabReselected.
        binding.pager.adapter = Pager2FragmentStateAdapter(this, fragments!!)

        // tab标题
        TabLayoutMediator(
            binding.tabLayout, binding.pager, true, false
        ) { tab, position ->
            tab.customView = MainTabView(this, tabs[position].title, tabs[position].iconRes)
        }.attach()
        // 添加tab选中事件监听器
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Tapping the already-selected tab asks its fragment to reload, if that fragment
            // implements FragmentPageCallbacks.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = tab.position
                    val fragment = fragments?.get(position)
                    if (fragment is FragmentPageCallbacks){
                        fragment.onReselectRefresh()
                    }

                }
            }

        })
    }

    override fun getStatusBarColor(): Int? {
        return Color.parseColor("#E3E5FA")
    }

    /**
     * 是否是沉浸式状态栏
     */
    override fun isTranslucent(): Boolean {
        return true
    }

    override fun setupView() {
        setupTabs()
    }

    /**
     * businessCode 5 returns early to the device tab and re-inits the view model, skipping
     * extraInfo and "path"; a non-numeric code is logged and falls through to handleLaunchIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        intent.getStringExtra("businessCode")?.run {
            try {
                val type = this.toInt()
                if(type == 5){
                    binding.pager.setCurrentItem(MainTab.DEVICE.position, false)
                    viewModel.handleIntent(PageState.Init)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // The result is not used here, so unlike initData no greenhouse load follows.
        handleLaunchIntent(intent)
    }
    override fun onPause() {
        super.onPause()
        // Lets the view model pause its work while the screen is hidden; onRestart below sends
        // Restart when the screen comes back.
        viewModel.handleIntent(PageState.Pause)
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.handleIntent(PageState.Restart)
    }


    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 不调用 super，不保存页面状态
    }
}
