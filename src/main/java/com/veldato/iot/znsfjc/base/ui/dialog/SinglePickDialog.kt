/*
 * A modal picker that lists items as centred text rows, each 50dp high, in a vertical list, and
 * makes the row that snaps into place after a scroll the current selection. Callers get an
 * instance from create(), then chain the setters to supply items, a preselected item, a title and
 * a callback. initView then builds the list and wires the buttons. Confirm passes the selection to
 * the callback only when one exists, then closes, and cancel just closes. The list and title read
 * the fields once, during initView, so values set after that do not show.
 */
package com.veldato.iot.znsfjc.base.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.DensityUtil
import com.veldato.iot.znsfjc.base.R
import com.veldato.iot.znsfjc.base.databinding.DialogSinglePickBinding

/**
 * The private constructor means instances come only from create(), which also applies the size and
 * cancel settings.
 */
class SinglePickDialog<T> private constructor() : BaseDialog<DialogSinglePickBinding>() {
    private var onPicked: ((T) -> Unit)? = null
    private var items: List<T>? = null
    /**
     * This is set by setSelected, by each scroll that comes to rest on a row, or by the first-item
     * default in setupRecycler, and it is read when Confirm is tapped.
     */
    private var selected: T? = null
    private var title = ""

    fun setItems(dataList: List<T>): SinglePickDialog<T> {
        this.items = dataList
        return this
    }

    fun setOnPicked(onPicked: (T) -> Unit): SinglePickDialog<T> {
        this.onPicked = onPicked
        return this
    }

    fun setSelected(item: T?): SinglePickDialog<T> {
        this.selected = item
        return this
    }

    fun setTitle(title: String): SinglePickDialog<T> {
        this.title = title
        return this
    }

    override fun initView() {
        setupRecycler()
        val binding = mDialogBinding
        binding.tvTitle.text = title
        binding.tvCancel.setOnClickListener { this.dismiss() }
        // If no selection exists, the dialog closes without calling onPicked.
        binding.tvConfirm.setOnClickListener {
            val sel = selected
            if (sel != null) onPicked?.invoke(sel)
            dismiss()
        }
    }

    fun setupRecycler() {
        val binding = mDialogBinding
        // The 50dp value is converted to pixels once and used as the fixed height of every row.
        val itemHeight = DensityUtil.dp2px(50)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // The layout id is 0 because onCreateDefViewHolder builds each row view in code.
        // adapter.data holds its own mutable copy of items, and the scroll listener indexes into
        // that copy.
        val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(0, items?.toMutableList()) {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val tv = TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                }
                return BaseViewHolder(tv)
            }

            override fun convert(holder: BaseViewHolder, item: T) {
                val tv = holder.itemView as TextView
                // Each row shows item.toString(), so the label depends on how T formats itself.
                tv.text = item.toString()
            }

        }
        binding.recyclerView.adapter = adapter
        // LinearSnapHelper settles a fling or drag with the row nearest the centre aligned. When
        // scrolling goes idle, the listener below reads that same row back as the selection.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // the item snapped into place becomes the current selection
                    val centerView = snapHelper.findSnapView(binding.recyclerView.layoutManager)
                    if (centerView != null) {
                        val pos = binding.recyclerView.getChildAdapterPosition(centerView)
                        if (pos != RecyclerView.NO_POSITION) {
                            selected = adapter.data[pos]
                        }
                    }
                }
            }

        })
        // If nothing was preselected, the first item becomes the selection without scrolling.
        // Otherwise the list jumps to the preselected item. For example, with items [A, B, C] and
        // C preselected, indexOf gives 2, so the list scrolls to position 2.
        val list = items
        if (list != null) {
            val current = selected
            if (current == null) {
                selected = list[0]
            } else {
                list.indexOf(current).let {
                    binding.recyclerView.scrollToPosition(it)
                }
            }
        }
    }

    companion object {
        /**
         * The dialog is 295dp wide and can be dismissed by tapping outside it or by pressing back.
         */
        fun <T> create(): SinglePickDialog<T> {
            val dialog = SinglePickDialog<T>()
            dialog.setWidth(DensityUtil.dp2px(295))
            dialog.setCancelOutside(true)
            dialog.setBackCancelable(true)
            return dialog
        }
    }

}
