/*
 * Base activity for ViewBinding screens. It locks portrait orientation and builds an optional
 * toolbar from subclass hooks. Back and Up on the task's root activity move the task to the
 * background instead of finishing it. It also shows a loading dialog that stays up at least 800
 * ms. initView reads the toolbar hooks once, so subclasses must return their final values by then.
 * The toolbar field is set only when the view is a GYToolbar, and setToolbarTitle depends on that
 * field.
 */
package com.veldato.iot.znsfjc.base.ui.base.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.common.lib.base.ui.activity.BaseVBActivity
import com.common.lib.util.ThrottleClickListener
import com.veldato.iot.znsfjc.base.R
import com.veldato.iot.znsfjc.base.ui.dialog.LoadingDialog
import com.veldato.iot.znsfjc.base.widget.GYToolbar
import kotlinx.coroutines.delay

abstract class GYBaseActivity<VB : ViewBinding> : BaseVBActivity<VB>() {
    private var toolbar: GYToolbar? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by showLoadingDialog and read by dismissLoadingDialog to work out how much of the
     * minimum display time is left.
     */
    private var loadingStartTime: Long = 0

    override fun isStatusBarDarkFont(): Boolean = true

    /**
     * 设置 Toolbar 是否可见，默认不可见，需要在子类中重写此方法来启用 Toolbar
     */
    open fun isToolbarEnabled(): Boolean = false

    /**
     * Toolbar hooks: a null or empty title or button text, or an icon of 0, leaves that part of
     * the toolbar unset.
     */
    open fun getToolbarTitle(): String? = null
    open fun getNavigationIconRes(): Int = 0
    open fun getRightButtonText(): String? = null
    open fun onNavigationClick() {
    }

    open fun onRightButtonClick() {
    }

    fun setToolbarTitle(title: CharSequence) {
        this.toolbar?.setToolbarTitle(title)
    }

    override fun initView() {
        if (isToolbarEnabled()) {
            // If the layout has no R.id.toolbar, nothing is set up and toolbar stays null.
            findViewById<Toolbar>(R.id.toolbar)?.let { view ->
                setSupportActionBar(view)
                supportActionBar?.apply {
                    // The built-in action bar title is blanked and hidden, so only GYToolbar's own
                    // title shows.
                    title = ""
                    setDisplayHomeAsUpEnabled(true)
                    setHomeButtonEnabled(true)
                    setDisplayShowTitleEnabled(false)
                }
                if (view is GYToolbar) {
                    getToolbarTitle()?.let { title ->
                        if (title.isNotEmpty()) {
                            view.setToolbarTitle(title)
                        }
                    }

                    getRightButtonText()?.let { text ->
                        if (text.isNotEmpty()) {
                            // The right button click goes through ThrottleClickListener with a 500
                            // ms window before calling onRightButtonClick.
                            view.setRightButton(text, ThrottleClickListener(500L) { onRightButtonClick() })
                        }
                    }

                    getNavigationIconRes().let { iconRes ->
                        if (iconRes != 0) {
                            view.setNavigationButton(iconRes) { onNavigationClick() }
                        }
                    }

                    // Until this runs, setToolbarTitle does nothing.
                    this.toolbar = view
                }

            }
        }
    }


    override fun onBackPressed() {
        // On the task's root activity, Back sends the whole task to the background instead of
        // finishing it, so the app stays in memory.
        if (isTaskRoot) {
            moveTaskToBack(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button follows the same rule as Back, but a non-root activity calls finish
        // directly.
        return if (item.itemId == android.R.id.home) {
            if (isTaskRoot) {
                moveTaskToBack(false)
            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate, so the screen is created in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
    }


    fun showLoadingDialog(msg: String?) {
        loadingStartTime = System.currentTimeMillis()
        // A second call replaces this reference, so dismissLoadingDialog then acts only on the
        // newest dialog.
        loadingDialog = LoadingDialog.newInstance(msg)
        loadingDialog?.show(this)
    }

    fun dismissLoadingDialog() {
        val elapsedTime = System.currentTimeMillis() - loadingStartTime
        val minimumLoadingTime = 800L

        // Example: a dismiss 300 ms after show waits another 500 ms, while a dismiss 900 ms after
        // show closes the dialog at once.
        if (elapsedTime < minimumLoadingTime) {
            val delayTime = minimumLoadingTime - elapsedTime

            // 使用协程延迟到满 800 毫秒后再执行 dismiss 操作
            lifecycleScope.launchWhenResumed {
                delay(delayTime)
                loadingDialog?.dismiss()
            }
        } else {
            loadingDialog?.dismiss()
        }
    }


}
