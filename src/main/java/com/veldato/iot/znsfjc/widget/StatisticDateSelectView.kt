/*
 * Row of three mutually exclusive options: tv_today, tv_last_day and a picked date in tv_choose.
 * The selected option is bold and the others revert to the normal typeface; choosing a fixed
 * option also clears the picked-date text. Each change calls onDateSelected with code 1 for today,
 * 2 for last day, or 3 with the picked date. reset restores the today state without calling it.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import com.veldato.iot.znsfjc.R
import com.veldato.iot.znsfjc.base.ui.dialog.DatePickDialog
import util.DateUtils
import java.util.Date

class StatisticDateSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var todayView: TextView
    private var lastDayView: TextView
    private var chooseView: TextView
    /**
     * Receives the option code, plus the date only for code 3; the date is null otherwise.
     */
    var onDateSelected: ((Int, Date?) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_statistic_date_select, this)
        todayView = findViewById(R.id.tv_today)
        lastDayView = findViewById(R.id.tv_last_day)
        chooseView = findViewById(R.id.tv_choose)
        // tv_today is selected by default, matching reset.
        todayView.isSelected = true
        todayView.typeface = Typeface.DEFAULT_BOLD
        bindListeners()
    }

    fun reset(){
        todayView.isSelected = true
        todayView.typeface = Typeface.DEFAULT_BOLD

        lastDayView.isSelected = false
        lastDayView.typeface = Typeface.DEFAULT

        chooseView.isSelected = false
        chooseView.typeface = Typeface.DEFAULT
        chooseView.text = ""
    }

    fun bindListeners() {
        todayView.setOnClickListener {
            // Tapping the option that is already selected does nothing and does not fire the
            // callback.
            if (todayView.isSelected) return@setOnClickListener
            todayView.isSelected = true
            todayView.typeface = Typeface.DEFAULT_BOLD

            lastDayView.isSelected = false
            lastDayView.typeface = Typeface.DEFAULT

            chooseView.isSelected = false
            chooseView.typeface = Typeface.DEFAULT
            // Clearing the text also keeps the next picker from preselecting the old date.
            chooseView.text = ""

            onDateSelected?.invoke(1, null)
        }
        lastDayView.setOnClickListener {
            if (lastDayView.isSelected) return@setOnClickListener
            todayView.isSelected = false
            todayView.typeface = Typeface.DEFAULT

            lastDayView.isSelected = true
            lastDayView.typeface = Typeface.DEFAULT_BOLD

            chooseView.isSelected = false
            chooseView.typeface = Typeface.DEFAULT
            chooseView.text = ""

            onDateSelected?.invoke(2, null)
        }
        chooseView.setOnClickListener {
            // The choose option always opens the picker, even when it is already selected. The
            // selection changes only after a date is picked.
            showDatePicker()
        }
    }

    /**
     * 显示日期选择
     */
    fun showDatePicker() {
        // Pickable dates run from 1900-01-01 to the current moment.
        val datePicker: DatePickDialog =
            DatePickDialog.newInstance().setDateRange(DateUtils.parseDate("1900-01-01"), Date()).setTitle("选择日期")
                .setOnDatePicked { date: Date ->
                    todayView.isSelected = false
                    todayView.typeface = Typeface.DEFAULT
                    lastDayView.isSelected = false
                    lastDayView.typeface = Typeface.DEFAULT
                    chooseView.isSelected = true
                    chooseView.typeface = Typeface.DEFAULT_BOLD
                    chooseView.text = DateUtils.formatDate(date)

                    onDateSelected?.invoke(3, date)
                }
        val userInputText: String = chooseView.text.toString()
        // The text is non-empty only while a picked date is shown, so the picker reopens on that
        // date. This relies on parseDate reading what formatDate wrote.
        if (userInputText.isNotEmpty()) {
            datePicker.setSelectedDate(DateUtils.parseDate(userInputText))
        }
        // The view's context must be an AppCompatActivity, or this cast throws.
        datePicker.show(context as AppCompatActivity)
    }
}
