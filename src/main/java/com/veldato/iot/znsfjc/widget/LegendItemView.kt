/*
 * Chart legend entry with a colour swatch and a name, whose look follows the view's selected
 * state. When selected, the swatch gets selectViewColor and an icon, and the name turns grey. When
 * not selected, both use fainter greys and the icon is replaced by a transparent colour resource.
 * The three greys are parsed once, on first use.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.veldato.iot.znsfjc.R

class LegendItemView @JvmOverloads constructor(
    context: Context,
    @ColorInt val selectViewColor: Int = 0,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var colorView: ImageView
    lateinit var tvName: TextView
        private set
    private val unSelectedViewColor: Int by lazy { Color.parseColor("#4D999999") }
    private val selectedTextColor: Int by lazy { Color.parseColor("#999999") }
    private val unSelectedTextColor: Int by lazy { Color.parseColor("#80999999") }

    init {
        inflate(context, R.layout.layout_legend_item_view, this)
        colorView = findViewById(R.id.view_color)
        tvName = findViewById(R.id.tv_name)
    }

    /**
     * Nothing applies these colours at construction, so the layout's own look stays until
     * setSelected is first called. With the default selectViewColor of 0, the selected swatch
     * background is fully transparent.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            this.colorView.setBackgroundColor(selectViewColor)
            this.tvName.setTextColor(selectedTextColor)
            this.colorView.setImageResource(R.drawable.icon_online)
        } else {
            this.colorView.setBackgroundColor(unSelectedViewColor)
            this.tvName.setTextColor(unSelectedTextColor)
            this.colorView.setImageResource(R.color.transparent)
        }
    }
}
