/*
 * Labelled value view that inflates the irrigate date layout and offers setters for its name and
 * value text.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.veldato.iot.znsfjc.R

class IrrigateDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var nameView: TextView
    private lateinit var dataView: TextView

    init {
        inflate(context, R.layout.view_irrigate_date, this)
        nameView = findViewById(R.id.tv_name)
        dataView = findViewById(R.id.tv_data)
    }

    fun setDataText(text: CharSequence?) {
        // Null and empty text both show "--", so the value is never blank. Text made only of
        // spaces is shown as it is.
        if (text.isNullOrEmpty()) {
            dataView.text = "--"
        } else {
            dataView.text = text
        }
    }

    fun setNameText(name: CharSequence) {
        nameView.text = name
    }
}
