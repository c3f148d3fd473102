/*
 * Collects a four-character verification code through one EditText and mirrors it into four
 * TextView slots. Typed characters and whole four-character pastes are moved from the EditText
 * into the codes list, and the delete key shrinks that list from the end. Every change goes
 * through updateCodeViews, which redraws the slots and reports the joined code once four
 * characters are present.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.veldato.iot.znsfjc.R

class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Entered characters in order, one per entry; the watcher and key listener keep it at four or
     * fewer.
     */
    private val codes = mutableListOf<String>()
    private var codeView0: TextView
    private var codeView1: TextView
    private var codeView2: TextView
    private var codeView3: TextView
    private var codeInput: EditText

    var onCompleteListener: ((code: String) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_verify_code_view, this)
        codeView0 = findViewById(R.id.tv_code_0)
        codeView1 = findViewById(R.id.tv_code_1)
        codeView2 = findViewById(R.id.tv_code_2)
        codeView3 = findViewById(R.id.tv_code_3)
        codeInput = findViewById(R.id.et_code)

        setupListeners()
    }

    private fun setupListeners() {
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field below fires this callback again with empty text, which this
                // check skips.
                if (s != null && !TextUtils.isEmpty(s)) {
                    codeInput.setText("")
                    // Lengths other than 1 and 4 are dropped.
                    when (s.length) {
                        1 -> {
                            if (codes.size < 4) {
                                codes.add(s.toString())
                                updateCodeViews()
                            }
                        }
                        // a whole pasted code replaces the current digits
                        4 -> {
                            codes.clear()
                            for (ch in s.toString().toCharArray()) {
                                codes.add("$ch")
                            }
                            updateCodeViews()
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        codeInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && codes.size > 0) {
                codes.removeAt(codes.size - 1)
                updateCodeViews()
                true
            } else {
                false
            }
        }
    }

    /**
     * Slot i shows codes[i] or blank, e.g. codes ["7","3"] shows 7, 3, blank, blank.
     */
    private fun updateCodeViews() {
        val code0 = if (codes.size >= 1) codes[0] else ""
        val code1 = if (codes.size >= 2) codes[1] else ""
        val code2 = if (codes.size >= 3) codes[2] else ""
        val code3 = if (codes.size == 4) codes[3] else ""
        codeView0.text = code0
        codeView1.text = code1
        codeView2.text = code2
        codeView3.text = code3

        // Joins the four entries, e.g. ["1","2","3","4"] gives "1234"; this fires on each update
        // that ends with four, so a repeated paste reports again.
        if (codes.size == 4) {
            val sb = StringBuilder()
            for (code in codes) {
                sb.append(code)
            }
            onCompleteListener?.let {
                it(sb.toString())
            }
        }
    }
}
