/*
 * Offers a year-month-day picker shown from the bottom. The caller chains setters, then initView
 * applies the range and start date to the DatePicker and reads the chosen fields back when confirm
 * is tapped.
 */
package com.veldato.iot.znsfjc.base.ui.dialog

import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.iot.znsfjc.base.databinding.DialogDatePickBinding
import java.util.Calendar
import java.util.Date

/**
 * 底部日期选择弹窗（年月日滚轮）。确定时回调所选日期的 0 点并关闭。
 */
class DatePickDialog : BaseDialog<DialogDatePickBinding>() {
    private var title = ""
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var selectedDate: Date? = null
    private var onDatePicked: ((Date) -> Unit)? = null

    fun setTitle(title: String): DatePickDialog {
        this.title = title
        return this
    }

    /**
     * 可选范围，null 表示该端不限
     */
    fun setDateRange(minDate: Date?, maxDate: Date?): DatePickDialog {
        this.minDate = minDate
        this.maxDate = maxDate
        return this
    }

    /**
     * 打开时选中的日期，默认今天；超出范围时取最近的端点
     */
    fun setSelectedDate(date: Date?): DatePickDialog {
        selectedDate = date
        return this
    }

    fun setOnDatePicked(listener: (Date) -> Unit): DatePickDialog {
        onDatePicked = listener
        return this
    }

    override fun initView() {
        binding.tvTitle.text = title
        val picker = binding.datePicker
        // The range is applied before updateDate, so the start date is checked against the final
        // limits and not against the picker's defaults.
        minDate?.let { picker.minDate = it.time }
        maxDate?.let { picker.maxDate = it.time }
        val initial = Calendar.getInstance().apply { time = selectedDate ?: Date() }
        // Calendar.MONTH and DatePicker both count months from 0, so the value passes through
        // unchanged; for example, 4 means the fifth month in both.
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH))
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // getInstance starts at the current moment, and clear drops that, so only year, month
            // and day come from the picker.
            val picked = Calendar.getInstance().apply {
                clear()
                set(picker.year, picker.month, picker.dayOfMonth)
            }.time
            // The listener runs before dismiss, and confirm always dismisses, even when no
            // listener was set.
            onDatePicked?.invoke(picked)
            dismiss()
        }
    }

    companion object {
        fun newInstance(): DatePickDialog = DatePickDialog().apply { setShowBottom(true) }
    }
}
