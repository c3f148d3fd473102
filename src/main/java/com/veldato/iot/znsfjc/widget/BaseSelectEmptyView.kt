/*
 * Shows either a message or a loading spinner in place of empty content by switching the
 * visibility of two views from its inflated layout; after either public call exactly one of them
 * is visible.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.veldato.iot.znsfjc.R

class BaseSelectEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var progressBar: ProgressBar
    private lateinit var emptyTextView: TextView

    /**
     * Until showText or showLoading is called, which view shows depends on the inflated layout.
     */
    init {
        inflate(context, R.layout.fragment_base_select, this)
        progressBar = findViewById(R.id.progress_bar)
        emptyTextView = findViewById(R.id.tv_empty)
    }

    /**
     * Callers that pass no text get the built-in default message; hiding the spinner here ends any
     * loading state.
     */
    fun showText(text: String = "什么都没有哦~") {
        emptyTextView.visibility = View.VISIBLE
        emptyTextView.text = text
        progressBar.visibility = View.GONE
    }

    fun showLoading() {
        emptyTextView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }
}
