/*
 * Draws the MPAndroidChart marker for a highlighted entry: refreshContent writes the entry's y
 * value, formatted by DoubleFormatter, into the marker text, and getOffset places the marker above
 * the point.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.widget.TextView
import com.common.lib.util.DoubleFormatter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.veldato.iot.znsfjc.R

class ChartMarkView(context: Context) : MarkerView(context, R.layout.view_chart_mark) {
    private lateinit var textView: TextView

    init {
        textView = findViewById(R.id.tv_text)
    }

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        entry?.let {
            // The text is set before super.refreshContent, which measures and lays out the marker,
            // so the marker size follows the new text. A null entry keeps the old text.
            textView.text = DoubleFormatter.format(it.y.toDouble())
        }
        super.refreshContent(entry, highlight)
    }

    override fun getOffset(): MPPointF {
        // An 80 by 40 marker gets offset (-40, -40), so its bottom centre sits on the point.
        return MPPointF(-width / 2f, -height.toFloat())
    }
}
