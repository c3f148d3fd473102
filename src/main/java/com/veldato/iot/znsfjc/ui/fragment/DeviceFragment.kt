/*
 * Shows a device dashboard for the selected greenhouse: a header with its name and weather, a map
 * preview of device markers, a rotating message strip and four tabbed device lists with counts.
 * When GreenHouseManager reports a greenhouse, the observer in initData stores it in the view
 * model, resets the pager and calls greenhouseChangeRefresh. That pushes the id into every list
 * page and sends GreenHouseCollect each time the fragment resumes. The view model's LiveData then
 * drives bindWeather, bindDeviceData and bindDeviceCount. The app bar offset in verticalOffset is
 * shared by the offset listener, the page callback and onReselectRefresh, and together they decide
 * when pull-to-refresh is allowed.
 */
package com.veldato.iot.znsfjc.ui.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import callback.FragmentPageCallbacks
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.bean.GreenHouseBean
import com.veldato.iot.znsfjc.base.manager.GreenHouseManager
import com.veldato.iot.znsfjc.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.iot.znsfjc.bean.DeviceCountInfoBean
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import com.veldato.iot.znsfjc.bean.RotationMessageBean
import com.veldato.iot.znsfjc.bean.TodayWeatherInfoBean
import com.veldato.iot.znsfjc.databinding.FragmentDeviceBinding
import com.veldato.iot.znsfjc.ui.activity.DeviceMapActivity
import com.veldato.iot.znsfjc.ui.activity.MessageDetailActivity
import com.veldato.iot.znsfjc.ui.activity.WeatherActivity
import com.veldato.iot.znsfjc.ui.dialog.GreenHouseSelectDialog
import com.veldato.iot.znsfjc.vm.DeviceViewModel
import com.veldato.iot.znsfjc.widget.DeviceTabView
import com.veldato.iot.znsfjc.widget.WarnFlipperLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import intent.DeviceIntent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import util.ToastUtil

class DeviceFragment : GYBaseVMFragment<FragmentDeviceBinding, DeviceViewModel>(), FragmentPageCallbacks {
    /**
     * Last app bar offset reported: 0 when fully expanded, negative when collapsed.
     */
    private var verticalOffset = 0

    /**
     * Decoded on first use only; showDeviceMarkers uses it for runStatus 0.
     */
    private val offlineMarkerIcon by lazy {
        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_marker_new))
    }

    /**
     * Used for every runStatus other than 0.
     */
    private val onlineMarkerIcon by lazy {
        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_marker_good))
    }

    override fun onLazyLoad() {
    }

    override fun initView(view: View) {
        mViewBinding.swipeRefreshLayout.setDefaultStyle()
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }

        // Pushes the greenhouse name below the status bar by the status-bar height plus 10 dp
        // converted to pixels.
        DensityUtil.setMargins(mViewBinding.tvGreenHouseName, top = DensityUtil.getStatusBarHeight(requireContext()) + DensityUtil.dp2px(10))

        mViewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })

        DensityUtil.onClick(mViewBinding.tvGreenHouseName) {
            showGreenhouseSelectDialog()
        }
        mViewBinding.tvWeather.setOnClickListener { openWeatherActivity(it) }
        initTabListener()
        initPager()
    }

    /**
     * MapView needs the host lifecycle forwarded by hand; this override and the pause, resume,
     * save-state and create overrides below relay each event to it.
     */
    override fun onDestroyView() {
        mViewBinding.mapView.onDestroy()
        super.onDestroyView()
    }



    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }
    override fun onResume() {
        super.onResume()
        mViewBinding.mapView.onResume()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.mapView.onSaveInstanceState(outState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate must receive the saved state before the map object is read below.
        mViewBinding.mapView.onCreate(savedInstanceState)
        // Gestures and zoom controls are off, so the map is a static preview; touches only reach
        // onMapTouch.
        mViewBinding.mapView.map?.apply {
            uiSettings.setAllGesturesEnabled(false)
            uiSettings.isZoomControlsEnabled=false
            setOnMapTouchListener {
                //当触摸地图放开手时，打开比较详细的地图监控
                onMapTouch(it)
            }
        }
    }

    override fun initData() {
        // Fires on each greenhouse change while the view is at least STARTED; the pager jumps to
        // the first tab without animation before the reload.
        GreenHouseManager.getInstance().observeGreenHouse(viewLifecycleOwner, Lifecycle.State.STARTED) {
            viewModel.greenHouse = it
            if (it == null) {
                mViewBinding.tvGreenHouseName.text = "请选择温室"
            } else {
                mViewBinding.tvGreenHouseName.text = it.name
            }
            mViewBinding.viewPager.setCurrentItem(0, false)
            greenhouseChangeRefresh()
        }

        // Observers are bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.weatherLiveData.observe(viewLifecycleOwner) {
            bindWeather(it)
        }

        viewModel.deviceListLiveData.observe(viewLifecycleOwner) {
            bindDeviceData(it)
        }
        viewModel.deviceCountLiveData.observe(viewLifecycleOwner) {
            bindDeviceCount(it)
        }
    }

    /**
     * The four list pages built in initPager; while null, setListsGreenHouseId and
     * refreshCurrentList do nothing.
     */
    private var fragments: List<Fragment>? = null

    /**
     * Kept so that choosing another greenhouse cancels the previous collection loop instead of
     * leaving two loops sending GreenHouseCollect.
     */
    private var greenhouseRefreshJob: Job? = null

    private fun greenhouseChangeRefresh() {
        greenhouseRefreshJob?.cancel()
        // repeatOnLifecycle re-runs its block on every resume and cancels it on pause, so
        // GreenHouseCollect is sent again after returning from another screen; the outer job ends
        // only when cancelled or destroyed.
        greenhouseRefreshJob = lifecycleScope.launchWhenStarted {
//            切换温室，获取当前温室信息
            setListsGreenHouseId(viewModel.greenHouse?.greenHouseId)
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.handleIntent(DeviceIntent.GreenHouseCollect(viewModel.greenHouse))
            }
        }
    }

    private fun openDeviceMap() {
        val context = requireContext()
        val intent = Intent(context, DeviceMapActivity::class.java)
        // The !! throws when no greenhouse is selected, which is why onMapTouch checks first.
        intent.putExtra("greenHouseId", viewModel.greenHouse!!.greenHouseId)
        context.startActivity(intent)
    }

    private fun refreshCurrentList() {
        // When fragments is null the safe call yields null, the cast yields null and nothing is
        // refreshed.
        val fragment= fragments?.get(mViewBinding.viewPager.currentItem) as? DeviceListFragment
        fragment?.refresh()
    }

    private fun setListsGreenHouseId(greenhouseId: Long?){
        fragments?.forEach {
            (it as DeviceListFragment).setGreenHouseId(greenhouseId)
        }
    }

    //    初始页面的各个标签
    private fun initPager() {
        // Titles, pages and the counts in updateTabCounts are matched by index: total, online,
        // offline, abnormal.
        val titles = listOf("总数", "在线", "离线", "异常")
        fragments = listOf(
            DeviceListFragment.newInstance(3),
            DeviceListFragment.newInstance(1),
            DeviceListFragment.newInstance(0),
            DeviceListFragment.newInstance(2),
        )

        // With four pages, a limit of 4 keeps every page created alongside the visible one.
        mViewBinding.viewPager.offscreenPageLimit = 4
        mViewBinding.viewPager.adapter = Pager2FragmentStateAdapter(this, fragments!!)
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            configureTab(titles, tab, position)
        }.attach()

        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page switch re-requests the counts shown on the tabs.
                viewModel.getDeviceCount()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Disabling refresh while dragging stops a sideways swipe from starting a
                // pull-to-refresh; it is re-enabled on idle only if the app bar is fully expanded,
                // the same rule onAppBarOffsetChanged applies.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    setRefreshEnabledState(false)
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && verticalOffset == 0) {
                    setRefreshEnabledState(true)
                }
            }
        })
    }

    private fun configureTab(
        titles: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val context = requireContext()
        val title = titles[position]
        // Tabs start with a count of 0; real numbers arrive through updateTabCounts.
        tab.customView = DeviceTabView(context, title, 0)
    }

    private fun initTabListener() {
        mViewBinding.tabLayout.addOnTabSelectedListener(TabSelectedHandler())
    }

    /**
     * Toggles the custom view's selected state so the tab view can restyle itself; reselecting a
     * tab does nothing.
     */
    private class TabSelectedHandler : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.isSelected = true
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.isSelected = false
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private fun bindDeviceCount(deviceCountInfoBean: DeviceCountInfoBean?) {
        // A null bean becomes all zeros, so the tabs are reset rather than keeping the previous
        // greenhouse's counts.
        updateTabCounts(deviceCountInfoBean ?: DeviceCountInfoBean(0, 0, 0, 0))
    }


    private fun updateTabCounts(deviceCountInfoBean: DeviceCountInfoBean) {
        mViewBinding.tabLayout.apply {
            (getTabAt(0)?.customView as? DeviceTabView)?.setCount(deviceCountInfoBean.sumEquipmentNum)
            (getTabAt(1)?.customView as? DeviceTabView)?.setCount(deviceCountInfoBean.onLineEquipmentNum)
            (getTabAt(2)?.customView as? DeviceTabView)?.setCount(deviceCountInfoBean.offLineEquipmentNum)
            (getTabAt(3)?.customView as? DeviceTabView)?.setCount(deviceCountInfoBean.abnormalEquipmentNum)
        }
    }

    /**
     * The camera centres at zoom 14 on the first device with both coordinates; with a null or
     * empty list, or when no device has coordinates, it falls back to the default point at zoom
     * 10.
     */
    private fun showDeviceMarkers(deviceInfoBeanList: List<DeviceInfoBean>?) {
        mViewBinding.mapView.map?.apply {
            // Fallback centre used when there is nothing to place.
            val defaultCenterLatLng = arrayOf(36.270, 120.280)
//            清除之前添加的
            clear()
            if (!deviceInfoBeanList.isNullOrEmpty()) {
                val markers = ArrayList<MarkerOptions>()
                var hasSetCenter = false
                deviceInfoBeanList.forEach {
                    val lat = it.lat
                    // The lot field is used as the longitude.
                    val lng = it.lot
                    if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                        val latLng = LatLng(lat.toDouble(), lng.toDouble())
                        if (!hasSetCenter) {
                            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14F)
                            moveCamera(cameraUpdate)
                            hasSetCenter = true
                        }
                        // An anchor of 0.5, 0.5 centres the icon on the device position.
                        val markerOptions = MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
                        when (it.runStatus) {
                            0 -> {
                                markerOptions.icon(offlineMarkerIcon)
                            }
                            else -> {
                                markerOptions.icon(onlineMarkerIcon)
                            }
                        }
                        markers.add(markerOptions)
                    }
                }
                // All markers are added in one batch after the loop.
                addMarkers(markers,false)
                if (!hasSetCenter) {
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            defaultCenterLatLng[0],
                            defaultCenterLatLng[1]
                        ),
                        10f
                    )
                    moveCamera(cameraUpdate)
                }
            } else {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        defaultCenterLatLng[0],
                        defaultCenterLatLng[1]
                    ),
                    10f
                )
                moveCamera(cameraUpdate)
            }
        }
    }

    private fun showRotationMessages(rotationMessageBeanList: MutableList<RotationMessageBean>?) {
        // A null list hides the bottom panel; an empty list gets a placeholder message added in
        // place, which changes the list the view model passed in.
        val isNull = rotationMessageBeanList == null
        mViewBinding.bottomPanel.visibility = if (isNull) View.GONE else View.VISIBLE
        rotationMessageBeanList?.also {
            if (it.isEmpty()) {
                it.add(RotationMessageBean(content = "该温室设备暂无未读信息"))
            }
            mViewBinding.warningFlipper.setItems(it, 5000) { _, item ->
                if (item?.id == 0L) {
                    return@setItems
                }
                val context = requireContext()
                val intent = Intent(context, MessageDetailActivity::class.java)
                intent.putExtra("id", item!!.id)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Passed to the dialog as its listener. The choice reaches the screen only through
     * GreenHouseManager, whose observer in initData then reloads.
     */
    object GreenHouseSelectedHandler : (GreenHouseBean?) -> Unit {
        override fun invoke(bean: GreenHouseBean?) {
            // A null bean clears the selection instead of being selected.
            val greenhouseManager = GreenHouseManager.getInstance()
            if (bean == null) {
                greenhouseManager.changeGreenHouse(null)
            } else {
                greenhouseManager.changeGreenHouse(bean)
            }
        }
    }

    private fun showGreenhouseSelectDialog() {
        GreenHouseSelectDialog.newInstance(1).setOnGreenHouseSelectedListener(
            GreenHouseSelectedHandler
        ).show(this)
    }

    /**
     * If the app bar is collapsed, every list scrolls to the top, the bar expands and the code
     * waits 500 ms. Without that wait, offset changes during the expansion would reach
     * setRefreshEnabledState(false) and clear the refresh indicator set below. Then the view model
     * data and the visible list reload.
     */
    override fun onReselectRefresh() {
        lifecycleScope.launchWhenResumed {
            if (verticalOffset < 0) {
//            顶部折叠掉了
                fragments?.forEach {
                    (it as DeviceListFragment).scrollToTop()
                }
                mViewBinding.appBar.setExpanded(true)
                delay(500)
            }
            mViewBinding.swipeRefreshLayout.isRefreshing = true
            viewModel.handleIntent(DeviceIntent.Refresh)
            refreshCurrentList()

        }
    }

    /**
     * Disabling also stops any spinner in progress; isEnabled is written only when it changes.
     */
    private fun setRefreshEnabledState(enabled: Boolean) {
        mViewBinding.swipeRefreshLayout.apply {
            if (!enabled) {
                isRefreshing=false
            }
            if (isEnabled != enabled) {
                isEnabled = enabled
            }
        }
    }

    /**
     * Null hides the label. Otherwise, for example, textDay "Sunny" with 12 and 20 shows "Sunny
     * 12~20°C".
     */
    private fun bindWeather(weather: TodayWeatherInfoBean?) {
        weather.also {
            if (it == null) {
                mViewBinding.tvWeather.visibility = View.GONE
            } else {
                mViewBinding.tvWeather.visibility = View.VISIBLE
                mViewBinding.tvWeather.text =
                    "${it.textDay} ${it.tempMin}~${it.tempMax}°C"
            }
        }
    }

    private fun bindDeviceData(data: Pair<List<DeviceInfoBean>?, MutableList<RotationMessageBean>?>) {
        // Clearing the spinner here ends both swipe and reselect refreshes, since both wait on
        // this data.
        mViewBinding.swipeRefreshLayout.isRefreshing = false
        showDeviceMarkers(data.first)
        showRotationMessages(data.second)
    }

    /**
     * The view model always reloads; the visible list reloads only when a greenhouse is selected.
     */
    private fun onSwipeRefresh() {
        viewModel.handleIntent(DeviceIntent.Refresh)
        if (viewModel.greenHouse != null) {
            refreshCurrentList()
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
//        offset=0 表示展开,verticalOffset<0表示折叠
        setRefreshEnabledState(verticalOffset == 0)
        // Stored for the page callback and onReselectRefresh.
        this.verticalOffset = verticalOffset
    }

    private fun openWeatherActivity(view: View) {
        val context = requireContext()
        val intent = Intent(context, WeatherActivity::class.java)
        // The extra is null when no greenhouse is selected.
        intent.putExtra("baseId", viewModel.greenHouse?.baseId)
        context.startActivity(intent)
    }

    private fun onMapTouch(event: MotionEvent) {
        // Reacts only when the finger lifts; without a greenhouse it shows a "please select a
        // greenhouse" toast instead of opening the map.
        if (event.action == MotionEvent.ACTION_UP) {
            //移动结束
            if (viewModel.greenHouse == null) {
                ToastUtil.show("请选择温室")
                return
            }
            openDeviceMap()

        }
    }
}
