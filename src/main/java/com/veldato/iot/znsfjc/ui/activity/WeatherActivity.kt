/*
 * Weather screen for the base id passed in the "baseId" extra, with current conditions, a
 * multi-day list and a three-column grid of six current-day indicators. initData stores the id on
 * the view model and sends the init intent, and onRefresh sends the refresh intent. Each
 * WeatherDetailBean emitted by weatherLive goes to bindWeatherDetail, which fills the header text,
 * replaces the day list and writes the indicator values. setupViews creates both adapters and a
 * scroll listener that switches the toolbar between transparent and white. Data arriving before
 * the adapters exist is skipped for the lists, because both adapters are reached through safe
 * calls.
 */
package com.veldato.iot.znsfjc.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.dp2px
import com.common.lib.util.getStatusBarHeight
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.iot.znsfjc.bean.NearDayWeatherBean
import com.veldato.iot.znsfjc.bean.TodayWeatherBean
import com.veldato.iot.znsfjc.bean.WeatherDetailBean
import com.veldato.iot.znsfjc.databinding.ActivityWeatherBinding
import com.veldato.iot.znsfjc.vm.WeatherViewModel
import java.util.Date
import kotlin.jvm.internal.Ref
import intent.DeviceIntent
import util.DateUtils

class WeatherActivity : GYBaseCommVMActivity<ActivityWeatherBinding, WeatherViewModel>() {
    companion object {

    }

    /**
     * Stays null until setupNearDayRecycler runs; bindWeatherDetail replaces its whole list on
     * every emission.
     */
    var dailyAdapter: BaseQuickAdapter<NearDayWeatherBean, BaseViewHolder>? = null
    /**
     * Holds the six TodayIndicator objects in the fixed order that updateTodayIndicators relies
     * on.
     */
    var todayAdapter: BaseQuickAdapter<TodayIndicator, BaseViewHolder>? = null

    override fun initView() {
        super.initView()
        viewModel.weatherLive.observe(this) { bean ->
            bindWeatherDetail(bean)
        }
    }

    private fun bindWeatherDetail(bean: WeatherDetailBean) {
        // Falls back to "--" when either today or its temp is null; cityName below follows the
        // same rule.
        mViewBinding.tvTemperature.text = bean.today?.temp ?: "--"
        mViewBinding.tvWind.text = "${bean.today?.text} ${bean.today?.windDir}${bean.today?.windScale}级"
        mViewBinding.tvCity.text = bean.cityName ?: "--"
        mViewBinding.tvHumidity.text = "湿度 ${bean.today?.humidity.toString()}%"
        mViewBinding.tvPressure.text = "大气压 ${bean.today?.pressure}Pa"
        dailyAdapter?.setList(bean.nearlySevenDays)
        bean.today?.let {
            updateTodayIndicators(it)
        }
    }

    override fun initData() {
        // A missing extra gives baseId 0.
        viewModel.baseId = intent.getLongExtra("baseId", 0L)
        viewModel.handleIntent(DeviceIntent.InitIntent)
    }

    override fun isRefreshOnStart(): Boolean {
        return true
    }

    override fun onRefresh() {
        viewModel.handleIntent(DeviceIntent.Refresh)
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }


    override fun setupViews() {
        // The status-bar cover is sized to the status bar height so it can be recoloured together
        // with the toolbar.
        mViewBinding.viewStatusBarCover.layoutParams = mViewBinding.viewStatusBarCover.layoutParams.apply {
            height = getStatusBarHeight(this@WeatherActivity)
        }
        // Scroll distance after which the toolbar turns white
        val threshold =
            dp2px(45 + 34) - getStatusBarHeight(this@WeatherActivity)
        // A mutable box captured by the scroll lambda records the current toolbar colour, so
        // colours and title are only written when the threshold is crossed, not on every scroll
        // event.
        val isWhiteToolBar = Ref.BooleanRef()
        mViewBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onNestedScrollChanged(
                threshold,
                isWhiteToolBar,
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
        setupNearDayRecycler()
        setupTodayRecycler()
    }

    private fun onNestedScrollChanged(
        threshold: Int,
        isWhiteToolBar: Ref.BooleanRef,
        view: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Example: if dp2px(79) returns 237 and the status bar is 72 px, the threshold is 165.
        // Scrolling to 200 turns the bars white and shows the title; scrolling back to 100
        // restores transparency and clears the title.
        if (scrollY > threshold) {
            if (isWhiteToolBar.element.not()) {
                mViewBinding.viewStatusBarCover.setBackgroundColor(Color.WHITE)
                mViewBinding.toolbar.setBackgroundColor(Color.WHITE)
                mViewBinding.toolbar.setToolbarTitle("天气")
                isWhiteToolBar.element = true
            }
        } else {
            if (isWhiteToolBar.element) {
                mViewBinding.viewStatusBarCover.setBackgroundColor(Color.TRANSPARENT)
                mViewBinding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                mViewBinding.toolbar.setToolbarTitle("")
                isWhiteToolBar.element = false
            }
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    fun setupNearDayRecycler() {
        mViewBinding.recyclerDateWeather.layoutManager = LinearLayoutManager(this)
        dailyAdapter = object : BaseQuickAdapter<NearDayWeatherBean, BaseViewHolder>(
            R.layout.item_18,
            null
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: NearDayWeatherBean
            ) {
                // Each bind resets the row to collapsed: arrow at -90, view10 gone, not selected.
                // Recycled holders therefore never show another row's expanded state, but
                // expansion is lost when a row is rebound.
                holder.getView<View>(R.id.imageView2).rotation = -90f
                holder.setGone(R.id.view10, true)
                holder.getView<View>(R.id.constraintLayout1).isSelected = false
                // The first row is drawn at 30% opacity and all others opaque; alpha is set in
                // both branches because holders are reused.
                if (holder.adapterPosition == 0) {
                    holder.getView<View>(R.id.constraintLayout1).alpha = 0.3f
                } else {
                    holder.getView<View>(R.id.constraintLayout1).alpha = 1f
                }

                // Labels are chosen by comparing strings from DateUtils.formatDate, so only
                // fxDateStr values in that same format can match "today" or "yesterday".
                val today = DateUtils.formatDate(Date(System.currentTimeMillis()))
                val yesterday = DateUtils.formatDate(DateUtils.daysAgo(1))
                val time: CharSequence =
                    if (item.fxDateStr == today) {
                        "今天"
                    } else if (item.fxDateStr == yesterday) {
                        "昨天"
                    } else {
                        // Part of the date after the first "-"
                        try {
                            // Keeps the text after the first "-", so "YYYY-MM-DD" becomes "MM-DD".
                            // Without a "-", indexOf gives -1 and the whole string is kept; null
                            // gives "--".
                            item.fxDateStr?.let { it.subSequence(it.indexOf("-") + 1, it.length) } ?: "--"
                        } catch (e: Exception) {
                            "--"
                        }
                    }
                holder.setText(
                    R.id.textView14,
                    time
                )

                try {
                    // The icon is read from assets as iconDay plus ".png". A missing or unreadable
                    // file throws, the stack trace is printed, and imageView1 is left unchanged.
                    val d = assets.open(item.iconDay + ".png").use { Drawable.createFromStream(it, null) }
                    holder.getView<ImageView>(R.id.imageView1).setImageDrawable(d)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                holder.setText(
                    R.id.textView17,
                    "${item.tempMin}°C~${item.tempMax}°C"
                )
                holder.setText(
                    R.id.textView18,
                    "${item.windDirDay} ${item.windScaleDay}级"
                )
                holder.setText(
                    R.id.textView8,
                    "${item.humidity}%"
                )
                holder.setText(
                    R.id.textView16,
                    "${item.uvIndex}级"
                )
                holder.setText(
                    R.id.textView15,
                    "${item.textDay}"
                )
                holder.setText(
                    R.id.textView13,
                    "日出时间 ${item.sunrise}"
                )
                holder.setText(
                    R.id.textView10,
                    "日落时间 ${item.sunset}"
                )
                // A listener is attached on every bind. Each click flips the selected state,
                // rotating the arrow to 90 and showing view10 when expanded, and reversing both
                // when collapsed.
                holder.getView<View>(R.id.constraintLayout1).setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        holder.getView<View>(R.id.imageView2).rotation = 90f
                        holder.setGone(R.id.view10, false)
                    } else {
                        holder.getView<View>(R.id.imageView2).rotation = -90f
                        holder.setGone(R.id.view10, true)
                    }
                }
            }
        }
        mViewBinding.recyclerDateWeather.adapter = dailyAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTodayIndicators(item: TodayWeatherBean) {
        // Does nothing until setupTodayRecycler has created the adapter.
        todayAdapter?.let {
            it.data.forEachIndexed { index, todayIndicator ->
                todayIndicator.apply {
                    when (index) {
                        0 -> value = item.windDir
                        1 -> value = "${item.feelsLike}°"
                        2 -> value = "${item.precip}mm"
                        3 -> value = "${item.humidity}%"
                        4 -> value = "${item.pressure}Pa"
                        5 -> value = "${item.vis}KM"
                    }
                }
            }
            it.notifyDataSetChanged()
        }
    }

    fun setupTodayRecycler() {
        // Three columns lay the six indicators out as two rows of three.
        mViewBinding.recyclerTodayWeatherInfo.layoutManager = GridLayoutManager(this, 3)
        val list = mutableListOf(
            TodayIndicator.Wind,
            TodayIndicator.FeelsLike,
            TodayIndicator.Precipitation,
            TodayIndicator.Humidity,
            TodayIndicator.Pressure,
            TodayIndicator.Visibility
        )
        todayAdapter = object : BaseQuickAdapter<TodayIndicator, BaseViewHolder>(
            R.layout.item_31,
            list
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: TodayIndicator
            ) {
                holder.setImageResource(R.id.imageView1, item.iconRes)
                // value stays null until updateTodayIndicators has run at least once.
                holder.setText(R.id.textView11, item.value)
                holder.setText(R.id.textView19, item.title)
            }
        }
        mViewBinding.recyclerTodayWeatherInfo.adapter = todayAdapter
    }

    /**
     * Sealed set of six singleton indicators. Icon and title are fixed, and value is the only
     * mutable part, written by updateTodayIndicators.
     */
    sealed class TodayIndicator(
        val iconRes: Int, var value: String?, val title: String
    ) {
        object Wind : TodayIndicator(R.drawable.icon_15, null, "风向")
        object FeelsLike : TodayIndicator(R.drawable.icon_14, null, "体感温度")
        object Precipitation : TodayIndicator(R.drawable.icon_12, null, "降雨量")
        object Humidity : TodayIndicator(R.drawable.icon_9, null, "相对湿度")
        object Pressure : TodayIndicator(R.drawable.icon_11, null, "大气压")
        object Visibility : TodayIndicator(R.drawable.icon_13, null, "可见度")
    }
}
