/*
 * A tab showing a title and a device count in parentheses. setBold changes the weight of both
 * texts together, and setCount replaces the count after construction.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.veldato.iot.znsfjc.R

class DeviceTabView(
    context: Context,
    title: String,
    deviceCount: Int,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var titleTextView: TextView
    private lateinit var countTextView: TextView

    init {
        inflate(context, R.layout.view_device_tab_layout, this);
        titleTextView = findViewById(R.id.tv_title);
        countTextView = findViewById(R.id.tv_count);
        titleTextView.text = title;
        // The constructor shows the count as given with no cap, so 150 here appears as "(150)".
        countTextView.text = "(" + deviceCount + ")";
    }

    fun setBold(bold: Boolean) {
        if (bold) {
            titleTextView.typeface = Typeface.DEFAULT_BOLD;
            countTextView.typeface = Typeface.DEFAULT_BOLD;
        } else {
            titleTextView.typeface = Typeface.DEFAULT;
            countTextView.typeface = Typeface.DEFAULT;
        }
    }

    fun setCount(count: Int) {
        // Counts above 99 are shortened: 150 becomes "(99+)" and 99 stays "(99)". Zero and
        // negative values are shown as they are.
        val txtCount = if (count > 99) "99+" else count.toString();
        countTextView.text = "(${txtCount})";
    }
}
