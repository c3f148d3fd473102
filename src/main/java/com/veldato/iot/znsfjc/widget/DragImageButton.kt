/*
 * Image button that the user drags around inside its parent by changing its translation, and that
 * reports the start and end of each touch to mMoveListener. A touch-down sends true and records
 * the raw coordinates. Each move shifts the view, but only where the bounds checks below pass. On
 * release the listener gets false and translationX animates back to 0.
 */
package com.veldato.iot.znsfjc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.appcompat.widget.AppCompatImageButton
import kotlin.math.abs

class DragImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    private var lastX = 0f
    private var lastY = 0f
    private var drag = false
    private var animator: ViewPropertyAnimator? = null

    /**移动开始和结束时的监听：true为开始，false为结束*/
    var mMoveListener: ((Boolean) -> Unit)? = null

    /**
     * Only translationX is animated back, so translationY stays where the drag left it. The
     * animator is kept so that detaching can cancel it.
     */
    fun animateBack() {
        animator = animate().apply {
            translationX(0f)
            duration = 200
            start()
        }
    }

    fun setDrag(drag: Boolean) {
        this.drag = drag
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                //告知让停止拖拽事件，开始移动视图
                mMoveListener?.invoke(true)
                lastX = event.rawX
                lastY = event.rawY
                drag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算出新的X坐标
                val newX = translationX + (event.rawX - lastX)
                // 确保新位置不超出父视图的边界
                if (left+newX > 0 && right + newX < (parent as ViewGroup).right) {
                    translationX = newX
                }
                // 计算出新的 Y 坐标
                val newY = translationY + (event.rawY - lastY)
                // 确保新位置不超出父视图的边界
                if (top+newY > 0 && bottom + newY < (parent as ViewGroup).bottom) {
                    translationY = newY
                }
                // The threshold looks at this step's delta only. For example, rawX going from 100
                // to 104 leaves drag unchanged, while 100 to 107 sets it.
                if (abs(event.rawX - lastX) > 5 || abs(event.rawY - lastY) > 5) {
                    drag = true
                }
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                //告知让开始拖拽事件，停止移动视图
                mMoveListener?.invoke(false)
                animateBack()
            }
        }
        // After a drag the event is consumed here, so the superclass never gets the release and no
        // click is reported; otherwise normal button handling runs.
        return if (drag) true else super.onTouchEvent(event)
    }
}
