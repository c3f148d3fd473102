/*
 * Rotates a set of child views in a ViewFlipper, sliding each new one up from below while the old
 * one slides out the top. setItems turns a list of items into TextViews, styled by default or by
 * the caller's decorate callback, and hands them to setViews, which replaces the children and
 * starts the timer.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.ViewFlipper

class WarnFlipperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    init {
        // The incoming child moves from one own height below (y 1 to 0), and the outgoing one from
        // 0 to one height above (-1), each over 500 ms.
        val slideInAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f)
        slideInAnimation.duration = 500
        val slideOutAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, -1f)
        slideOutAnimation.duration = 500
        inAnimation = slideInAnimation
        outAnimation = slideOutAnimation
    }

    fun setViews(views: List<View>, flipInterval: Int) {
        // The timer is stopped before the old children are removed.
        stopFlipping()
        removeAllViews()

        for (v in views) {
            addView(v)
        }
        setFlipInterval(flipInterval)
        // A single view stays still; with two or more, flipping runs every flipInterval
        // milliseconds.
        if (views.size > 1) {
            startFlipping()
        }
    }

    fun <T> setItems(items: List<T>, flipInterval: Int = 5000, decorate: ((textView: TextView, position: Int, item: T?) -> Unit)? = null,
                     onItemClick: ((index: Int, item: T) -> Unit)? = null) {
        // An empty list returns at once, leaving the current views shown.
        if (items.isEmpty()) {
            return
        }
        val count = items.size
        val views = ArrayList<View>(count)

        for (index in 0 until count) {
            val textView = TextView(context)
            var text = "${items[index]}"
            // Items whose string form is empty show as "--".
            if (TextUtils.isEmpty(text)) {
                text = "--"
            }
            textView.text = text
            textView.gravity = Gravity.CENTER_VERTICAL

            if (decorate == null) {
                textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                textView.setTextColor(0xff242c38.toInt())
                textView.textSize = 14f
                textView.isSingleLine = true
                textView.ellipsize = TextUtils.TruncateAt.END
                isFocusable = true
                isFocusableInTouchMode = true
            } else {
                // With decorate set, no default styling is applied; the callback gets the
                // TextView, its index and the item.
                decorate(textView, index, items.getOrNull(index))
            }

            if (onItemClick != null) {
                // The listener captures this index, so each view reports its own item.
                textView.setOnClickListener { onItemClick(index, items[index]) }
            }

            views.add(textView)
        }

        setViews(views, flipInterval)
    }
}
