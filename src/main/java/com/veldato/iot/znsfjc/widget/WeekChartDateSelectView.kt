/*
 * Shows a row of period options for a weekly chart and marks the chosen one selected and bold.
 * Clicks route through selectItem, which restyles every child of the selector layout and passes
 * the clicked id to notifyDateSelected. That method turns the id into the number given to
 * onDateSelected. reset restores the 7-week default without calling the listener.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.veldato.iot.znsfjc.R

class WeekChartDateSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var selectorLayout: ViewGroup
    private var sevenWeekView: TextView

    var onDateSelected: ((dateType: Int) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_week_chart_date_select, this)

        selectorLayout = findViewById(R.id.ll_selector)
        sevenWeekView = findViewById(R.id.tv_7_week)

        // The default choice is marked here without calling onDateSelected.
        sevenWeekView.isSelected = true
        setupClickListeners()
    }

    /**
     * Every child of the selector layout is cast to TextView, so the layout may hold only
     * TextViews.
     */
    private fun selectItem(id: Int) {
        for (i in 0 until selectorLayout.childCount) {
            val child = selectorLayout.getChildAt(i)
            if (child.id == id) {
                child.isSelected = true
                (child as TextView).typeface = Typeface.DEFAULT_BOLD
                notifyDateSelected(child.id)
            } else {
                child.isSelected = false
                (child as TextView).typeface = Typeface.DEFAULT
            }
        }
    }

    // maps the selected item's id to the date type passed to the listener
    private fun notifyDateSelected(id: Int) {
        // 7-week gives 1, 15-week 2, 30-week 3; any other id calls nothing.
        when (id) {
            R.id.tv_15_week -> onDateSelected?.invoke(2)
            R.id.tv_30_week -> onDateSelected?.invoke(3)
            R.id.tv_7_week -> onDateSelected?.invoke(1)
        }
    }

    /**
     * Restores the 7-week selection silently, unlike a click, which notifies.
     */
    fun reset() {
        for (i in 0 until selectorLayout.childCount) {
            val child = selectorLayout.getChildAt(i)
            val id = child.id
            if (id == R.id.tv_7_week) {
                child.isSelected = true
                (child as TextView).typeface = Typeface.DEFAULT_BOLD
            } else {
                child.isSelected = false
                (child as TextView).typeface = Typeface.DEFAULT
            }
        }
    }

    private fun setupClickListeners() {
        for (i in 0 until selectorLayout.childCount) {
            val child = selectorLayout.getChildAt(i)
            child.setOnClickListener {
                // A click on the already-selected child does nothing, so the listener fires only
                // on a change.
                if (!child.isSelected) {
                    selectItem(child.id)
                }
            }
        }
    }

    companion object {

    }
}
