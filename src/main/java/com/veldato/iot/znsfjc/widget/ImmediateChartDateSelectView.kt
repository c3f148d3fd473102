/*
 * Date-range selector for a chart, made of a row of preset options and a custom choice that opens
 * two date pickers one after the other. Tapping a preset clears and hides the custom range, makes
 * that child selected and bold, and dispatches its code through onDateSelected. Tapping the custom
 * option or the shown range opens the start picker, and picking a start opens the end picker. The
 * end picker is bounded by the start date and by the earlier of maxDate and the current time. Only
 * a picked end date highlights the custom option, fills the labels and sends code 6.
 */
package com.veldato.iot.znsfjc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.dialog.DatePickDialog
import java.util.Date
import util.DateUtils

@SuppressLint("InflateParams")
class ImmediateChartDateSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var selectorLayout: ViewGroup
    private lateinit var chosenDateLayout: ViewGroup
    private lateinit var todayView: TextView
    private lateinit var chooseView: TextView
    private lateinit var startDateView: TextView
    private lateinit var endDateView: TextView
    /**
     * The Int codes are 1 today, 2 yesterday, 3, 4 and 5 the last 3, 7 and 15 days (each with
     * null strings), and 6 for a custom range with start and end strings.
     */
    var onDateSelected: ((Int, String?, String?) -> Unit)? = null

    init {
        inflate(context, R.layout.immediate_chart_date_select_view, this)
        selectorLayout = findViewById(R.id.ll_selector)
        todayView = findViewById(R.id.tv_today)
        // today starts out highlighted, but no callback fires for it here.
        todayView.isSelected = true
        chooseView = findViewById(R.id.tv_choose)
        chosenDateLayout = findViewById(R.id.ll_chosen_date)
        startDateView = findViewById(R.id.tv_start_date)
        endDateView = findViewById(R.id.tv_end_date)
        bindClickListeners()
    }

    /**
     * Listeners go only on the children present at this point. Tapping a preset that is already
     * selected does nothing, so its code is not dispatched twice, while the custom option always
     * reopens the picker.
     */
    fun bindClickListeners() {
        for (i in 0 until selectorLayout.childCount) {
            val v = selectorLayout.getChildAt(i)
            v.setOnClickListener {
                if (v.id == R.id.tv_choose) {
                    showStartDatePicker()
                } else if (v.isSelected) {
                    return@setOnClickListener
                } else {
                    startDateView.text = ""
                    endDateView.text = ""
                    chosenDateLayout.visibility = GONE
                    selectItem(v.id)
                }
            }
        }
        chosenDateLayout.setOnClickListener {
            showStartDatePicker()
        }
    }

    private fun selectChoose() {
        // Highlights the custom option without dispatching anything, because code 6 is sent by the
        // end picker together with the range strings.
        for (i in 0 until selectorLayout.childCount) {
            val v = selectorLayout.getChildAt(i)
            if (v.id == R.id.tv_choose) {
                v.isSelected = true
                (v as TextView).typeface = Typeface.DEFAULT_BOLD
            } else {
                v.isSelected = false
                (v as TextView).typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Every child is cast to TextView, so the selector row may hold only TextViews. Dispatch
     * happens on the matching child, so an id that matches no child clears every selection and
     * sends nothing.
     */
    fun selectItem(id: Int) {
        for (i in 0 until selectorLayout.childCount) {
            val v = selectorLayout.getChildAt(i)
            if (v.id == id) {
                v.isSelected = true
                (v as TextView).typeface = Typeface.DEFAULT_BOLD
                dispatchSelection(v.id)
            } else {
                v.isSelected = false
                (v as TextView).typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Restores the initial look with today selected. Unlike selectItem, it fires no onDateSelected
     * callback.
     */
    fun reset() {
        for (i in 0 until selectorLayout.childCount) {
            val v = selectorLayout.getChildAt(i)
            if (v.id == R.id.tv_today) {
                v.isSelected = true
                (v as TextView).typeface = Typeface.DEFAULT_BOLD
            } else {
                v.isSelected = false
                (v as TextView).typeface = Typeface.DEFAULT
            }
        }
        startDateView.text = ""
        endDateView.text = ""
        chosenDateLayout.visibility = GONE
    }

    /**
     * Any other id, tv_choose included, dispatches nothing.
     */
    fun dispatchSelection(id: Int) {
        when (id) {
            R.id.tv_today -> onDateSelected?.invoke(1, null, null)
            R.id.tvYesterday -> onDateSelected?.invoke(2, null, null)
            R.id.tvThisWeek -> onDateSelected?.invoke(3, null, null)
            R.id.tvThisMonth -> onDateSelected?.invoke(4, null, null)
            R.id.tvThreeMonth -> onDateSelected?.invoke(5, null, null)
        }
    }

    /**
     * Preselects the earlier start by parsing the label text that showEndDatePicker wrote. An
     * empty label means no range has been chosen yet.
     */
    fun showStartDatePicker() {
        val startDateStr = startDateView.text.toString()
        val dialog = DatePickDialog.newInstance()
            .setDateRange(DateUtils.parseDate("1900-01-01"), Date())
            .setTitle("选择开始日期")
            .setOnDatePicked {
                showEndDatePicker(it)
            }
        if (startDateStr.isNotEmpty()) {
            dialog.setSelectedDate(DateUtils.parseDate(startDateStr))
        }
        // The cast needs the view to be created with an AppCompatActivity context; any other
        // context throws here.
        dialog.show(context as AppCompatActivity)
    }

    private fun showEndDatePicker(startDate: Date) {
        val maxDate = DateUtils.daysAgo(-14, startDate)
        val today = Date()
        // The end limit is whichever of maxDate and now comes first. If maxDate lies after now,
        // today is the limit, so no future end date can be picked.
        val finalMaxDate = if (maxDate.time > today.time) {
            today
        } else {
            maxDate
        }
        val dialog = DatePickDialog.newInstance()
            .setDateRange(startDate, finalMaxDate)
            .setTitle("选择结束日期")
            .setOnDatePicked {
                // Nothing in the view changes until an end date is picked. Only then is the range
                // committed to the highlight, the labels and the callback.
                selectChoose()
                chosenDateLayout.visibility = VISIBLE
                startDateView.text = DateUtils.formatDate(startDate)
                endDateView.text = DateUtils.formatDate(it)
                // The labels use formatDate, while the callback gets the separate startOfDay
                // and endOfDay strings.
                val startDateStr = DateUtils.startOfDay(startDate)
                val endDateStr = DateUtils.endOfDay(it)
                onDateSelected?.invoke(6, startDateStr, endDateStr)
            }
            .setSelectedDate(startDate)
        dialog.show(context as AppCompatActivity)
    }

    companion object
}
