/*
 * Lays out legend chips in wrapping rows and keeps one selection flag per data entry. setData
 * stores the entries and flags, then calls buildItems. buildItems adds a leading "all" item at
 * child index 0 and then one LegendItemView per entry, so child i+1 pairs with selectStatus[i].
 * onMeasure computes every child's rectangle into childBounds, and onLayout only replays them, so
 * layout depends on the measure pass before it. Item clicks, selectAll and deselectAll update
 * selectStatus and hand it to the listener given to setData.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.bean.DataInfoBean
import app.stat.chart.ColorPalette

class LegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1, defStyleRes: Int = -1
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Final rectangles in child order. Only onMeasure fills this list, and onLayout reads it by
     * child index.
     */
    private val childBounds: MutableList<Rect> by lazy { ArrayList<Rect>() }
    /**
     * Rectangles of the row being built. They move into childBounds when a row wraps or when the
     * last child is placed.
     */
    private val childLineBounds: MutableList<Rect> by lazy { ArrayList<Rect>() }
    private val dataList: MutableList<DataInfoBean> by lazy { ArrayList<DataInfoBean>() }
    /**
     * Passed to the listener as this same list object, not a snapshot, so later changes here are
     * visible to anyone who keeps it.
     */
    val selectStatus: MutableList<Boolean> by lazy { ArrayList<Boolean>() }
    private var selectChangeListener: ((List<Boolean>) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        childBounds.clear()
        childLineBounds.clear()
        var left = DensityUtil.dp2px(20)
        var viewHeight = 0
        var top = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Space left from the current left edge. Example: if dp2px(20) gives 20 px in a 300 px
            // spec, three 100 px children go like this: the first two sit at left 20 and 140, and
            // the third wraps to left 20 because only 40 px remain.
            val remainWidth: Int = View.MeasureSpec.getSize(widthMeasureSpec) - left
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // 剩余宽度不足时换行
            if (child.measuredWidth > remainWidth) {
                childBounds.addAll(childLineBounds)
                childLineBounds.clear()
                // The next row starts below the tallest child of the previous row plus a dp2px(10)
                // gap. If the very first child is too wide, an empty row is flushed and the child
                // still moves down by that gap.
                top += lineHeight + DensityUtil.dp2px(10)
                left = DensityUtil.dp2px(20)
                viewHeight = child.measuredHeight + top
                lineHeight = 0
            }
            // lineHeight tracks the tallest child in the current row, and the view height follows
            // the bottom of that row. With no children the height stays 0.
            if (child.measuredHeight > lineHeight) {
                lineHeight = child.measuredHeight
                viewHeight = top + lineHeight
            }
            val rect = Rect(left, top, left + child.measuredWidth, top + child.measuredHeight)
            childLineBounds.add(rect)
            // The last child flushes its own row, since no later wrap would do it.
            if (i == childCount - 1) childBounds.addAll(childLineBounds)
            else left += child.measuredWidth + DensityUtil.dp2px(20)
        }
        // Width comes from the spec, or from the minimum when the spec is unspecified. Height is
        // the bottom of the last row.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), viewHeight)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(
                childBounds[i].left, childBounds[i].top, childBounds[i].right, childBounds[i].bottom
            )
        }
    }

    fun setData(
        data: List<DataInfoBean>,
        selectedStatus: List<Boolean>? = null,
        onLegendSelectChange: (List<Boolean>) -> Unit
    ) {
        selectChangeListener = onLegendSelectChange
        selectStatus.clear()
        // A null or empty list leaves selectStatus empty, and buildItems then adds true for each
        // entry.
        if (!selectedStatus.isNullOrEmpty()) {
            selectStatus.addAll(selectedStatus)
        }
        dataList.clear()
        dataList.addAll(data)
        // Old items are removed before rebuilding so that child indexes line up with the new data.
        removeAllViews()
        buildItems()
    }

    fun buildItems() {
        val color = Color.parseColor("#4AB46B")
        val allItem = LegendItemView(context, color).apply {
            tvName.text = "全部"
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            // This is computed before the per-entry padding below, so an empty selectStatus counts
            // as all selected. Example: flags [true,false] with three entries leave this item
            // unselected, and the flags end as [true,false,true].
            isSelected = !selectStatus.contains(false)
            setOnClickListener {
                isSelected = !isSelected
                if (isSelected) selectAll() else deselectAll()
            }
        }
        addView(allItem)
        dataList.forEachIndexed { index, dataInfoBean ->
            val color = ColorPalette.colorAt(index)
            val childView = LegendItemView(context, color).apply {
                tvName.text = dataInfoBean.name
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                // An entry with no flag yet starts selected.
                isSelected = if (selectStatus.lastIndex >= index) selectStatus[index] else true
                setOnClickListener {
                    isSelected = !isSelected
                    selectStatus[index] = isSelected
                    // The listener fires before the all item is updated. Deselecting an entry
                    // always clears the all item, while selecting one sets it only if every flag
                    // is now true.
                    selectChangeListener?.invoke(selectStatus)
                    if (!isSelected) this@LegendView.getChildAt(0).isSelected = false
                    else syncAllSelected()
                }
            }
            addView(childView)
            if (selectStatus.lastIndex < index) {
                // A flag is appended only when none exists for this index, which keeps
                // selectStatus as long as dataList.
                selectStatus.add(true)
            }
        }
    }


    /**
     * 同步”全部“状态
     */
    fun syncAllSelected() {
        // This only ever turns the all item on; the entry click handler is what turns it off. An
        // empty list counts as all true.
        val isAllSelected = selectStatus.all { it }
        if (isAllSelected) {
            getChildAt(0).isSelected = true
        }
    }

    fun selectAll() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Child 0 is the all item, so child i maps to flag i-1. This requires selectStatus to
            // hold at least childCount-1 entries.
            if (i > 0) {
                child.isSelected = true
                selectStatus[i - 1] = true
            }
        }
        selectChangeListener?.invoke(selectStatus)
    }

    fun deselectAll() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i > 0) {
                child.isSelected = false
                selectStatus[i - 1] = false
            }
        }
        selectChangeListener?.invoke(selectStatus)
    }


    fun setSelectedStatus(selectedStatus: List<Boolean>) {
        // Unlike selectAll, this replaces the flags and refreshes the views without calling the
        // listener. Entry i updates child i+1.
        selectStatus.clear()
        selectStatus.addAll(selectedStatus)
        getChildAt(0).isSelected = !selectedStatus.contains(false)
        selectedStatus.forEachIndexed { index, selected ->
            getChildAt(index + 1).isSelected = selected
        }
    }

}
