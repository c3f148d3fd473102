package com.common.lib.base.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.common.lib.base.inflateBinding

/**
 * 使用 ViewBinding 的 Activity 基类。
 *
 * onCreate 依次：设置状态栏 → createBinding → setContentView → initView → setupView → setupViews →
 * initObserver → initListeners。
 */
abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var mViewBinding: VB
        private set

    /**
     * 与 [mViewBinding] 是同一个对象
     */
    val binding: VB
        get() = mViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBar()
        mViewBinding = createBinding()
        setContentView(mViewBinding.root)
        initView()
        setupView()
        setupViews()
        initObserver()
        initListeners()
        if (!isToolbarVisible()) {
            supportActionBar?.hide()
        }
    }

    /**
     * 默认按类型参数 VB 反射调用 inflate
     */
    open fun createBinding(): VB = inflateBinding(this, layoutInflater, null)

    open fun initView() {}
    open fun setupView() {}
    open fun setupViews() {}
    open fun initObserver() {}
    open fun initListeners() {}

    /** 隐藏状态栏 */
    open fun isFullScreen(): Boolean = false

    /** 内容延伸到状态栏下，状态栏透明 */
    override fun isImmersive(): Boolean = false

    /** 内容延伸到状态栏下，状态栏颜色取 [getStatusBarColor]（为空时透明） */
    open fun isTranslucent(): Boolean = false

    /** 浅色状态栏（深色图标） */
    open fun isLightStatusBar(): Boolean = false

    /** 状态栏深色文字 */
    open fun isStatusBarDarkFont(): Boolean = false

    /** 状态栏颜色，null 表示不修改 */
    open fun getStatusBarColor(): Int? = null

    /** false 时隐藏 ActionBar（setSupportActionBar 设置的 Toolbar） */
    open fun isToolbarVisible(): Boolean = true

    /** false 时返回键不关闭页面 */
    open fun isBackEnabled(): Boolean = true

    override fun onBackPressed() {
        if (isBackEnabled()) {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    private fun applyStatusBar() {
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = window.decorView.systemUiVisibility
        if (isImmersive() || isTranslucent()) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        getStatusBarColor()?.let { window.statusBarColor = it }
        if (isStatusBarDarkFont() || isLightStatusBar()) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }
}
