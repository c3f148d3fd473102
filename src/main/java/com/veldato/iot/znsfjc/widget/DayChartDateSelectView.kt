/*
 * Lets the user pick a chart period either by tapping a preset tab in the selector row or through
 * a start-then-end pair of date dialogs. Preset taps go through selectTab, which restyles every
 * child and reports the matching id through dispatchDateSelection. A finished custom range
 * highlights the choose tab, fills the chosen-date row and reports the range directly. The only
 * selection state is the children's isSelected flags and the two date texts.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.dialog.DatePickDialog
import util.DateUtils
import java.util.Date

/**
 * A row of fixed-range tabs plus a two-step custom range picker. onDateSelected gets type 1, 2 or
 * 3 with null dates for the 7, 15 and 30-day tabs. It gets type 6 with formatted start and end
 * strings for a custom range.
 */
class DayChartDateSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var chooseTextView: TextView
    private lateinit var sevenDayTextView: TextView

    private lateinit var selectorLayout: ViewGroup
    private lateinit var chosenDateLayout: ViewGroup
    private lateinit var startDateTextView: TextView
    private lateinit var endDateTextView: TextView
    /**
     * While this is null, events are dropped, so assign it before the first click or selectTab
     * call that should be reported.
     */
    var onDateSelected: ((selectedType: Int, startDateStr: String?, endDateStr: String?) -> Unit)? =
        null

    init {
        inflate(context, R.layout.view_day_chart_date_select, this)
        selectorLayout = findViewById(R.id.ll_selector)
        chooseTextView = findViewById(R.id.tv_choose)
        sevenDayTextView = findViewById(R.id.tv_7_day)
        // The seven-day tab starts selected without firing onDateSelected, which matches the state
        // reset restores.
        sevenDayTextView.isSelected = true
        sevenDayTextView.typeface = Typeface.DEFAULT_BOLD
        chosenDateLayout = findViewById(R.id.ll_chosen_date)
        startDateTextView = findViewById(R.id.tv_start_date)
        endDateTextView = findViewById(R.id.tv_end_date)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Other methods cast every child of this row to TextView, so the row must hold only
        // TextViews.
        for (i in 0 until selectorLayout.childCount) {
            val childAt = selectorLayout.getChildAt(i)
            childAt.setOnClickListener {
                if (childAt.id == R.id.tv_choose) {
                    showStartDatePicker()
                } else {
                    // Tapping the active preset again does nothing, so the callback is not sent
                    // twice. The choose tab skips this check and always reopens the picker.
                    if (childAt.isSelected) {
                        return@setOnClickListener
                    }
                    // Leaving a custom range clears its dates and hides the row, so the next start
                    // dialog opens with no preselected date.
                    startDateTextView.text = ""
                    endDateTextView.text = ""
                    chosenDateLayout.visibility = View.GONE
                    selectTab(childAt.id)
                }
            }
        }
        chosenDateLayout.setOnClickListener {
            showStartDatePicker()
        }
    }

    private fun showStartDatePicker() {
        val text = startDateTextView.text.toString()
        val datePickDialog = DatePickDialog.newInstance()
            .setDateRange(DateUtils.parseDate("1900-01-01"), Date())
            .setTitle("选择开始日期")
            .setOnDatePicked {
                showEndDatePicker(it)
            }
        // Once a custom range exists, the start dialog opens on the start date shown in the row.
        if (text.isNotEmpty()) {
            datePickDialog.setSelectedDate(DateUtils.parseDate(text))
        }
        // The view's context must be an AppCompatActivity, or this cast throws ClassCastException.
        datePickDialog.show(context as AppCompatActivity)
    }

    private fun showEndDatePicker(startDate: Date) {
        // The end date is limited to the span from the chosen start to today, so it can never come
        // before the start. State changes only once an end date is picked; until then the earlier
        // tab stays selected.
        val datePickDialog =
            DatePickDialog.newInstance()
                .setDateRange(startDate, Date())
                .setTitle("选择结束日期")
                .setOnDatePicked {
                    highlightChooseTab()
                    chosenDateLayout.visibility = View.VISIBLE
                    startDateTextView.text = DateUtils.formatDate(startDate)
                    endDateTextView.text = DateUtils.formatDate(it)
                    // The row shows formatDate text, while the callback receives the startOfDay
                    // and endOfDay results for the two dates.
                    val selectedStartDateStr = DateUtils.startOfDay(startDate)
                    val selectedEndDateStr = DateUtils.endOfDay(it)
                    onDateSelected?.invoke(6, selectedStartDateStr, selectedEndDateStr)
                }
                .setSelectedDate(startDate)
        datePickDialog.show(context as AppCompatActivity)
    }

    private fun highlightChooseTab() {
        for (i in 0 until selectorLayout.childCount) {
            val childAt = selectorLayout.getChildAt(i)
            val textView = childAt as TextView
            if (childAt.getId() == R.id.tv_choose) {
                textView.isSelected = true
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.isSelected = false
                textView.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Selects and bolds the child whose id matches and clears the rest. An id with no matching
     * child leaves every tab cleared and reports nothing; tv_choose is selected but sends no
     * event.
     */
    fun selectTab(resId: Int) {
        for (i in 0 until selectorLayout.childCount) {
            val childAt = selectorLayout.getChildAt(i)
            val textView = childAt as TextView
            if (childAt.getId() == resId) {
                textView.isSelected = true
                textView.typeface = Typeface.DEFAULT_BOLD
                dispatchDateSelection(textView.id)
            } else {
                textView.isSelected = false
                textView.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Restores the initial seven-day selection and clears any custom range, without calling
     * onDateSelected.
     */
    fun reset() {
        for (i in 0 until selectorLayout.childCount) {
            val childAt = selectorLayout.getChildAt(i)
            val textView = childAt as TextView
            if (childAt.getId() == R.id.tv_7_day) {
                textView.isSelected = true
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.isSelected = false
                textView.typeface = Typeface.DEFAULT
            }
        }
        startDateTextView.text = ""
        endDateTextView.text = ""
        chosenDateLayout.visibility = View.GONE
    }

    /**
     * Maps the preset ids to types 1, 2 and 3; any other id, including tv_choose, sends nothing.
     */
    private fun dispatchDateSelection(id: Int) {
        when (id) {
            R.id.tv_7_day -> {
                onDateSelected?.invoke(1, null, null)
            }
            R.id.tv_30_day -> {
                onDateSelected?.invoke(2, null, null)
            }
            R.id.tv_180_day -> {
                onDateSelected?.invoke(3, null, null)
            }
        }
    }

    companion object
}
