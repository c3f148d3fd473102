package com.common.lib.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.common.lib.base.inflateBinding

/**
 * 使用 ViewBinding 的 Fragment 基类。
 *
 * onViewCreated 依次调用 initArguments → initView → initListeners；每个视图第一次 onResume 时调用
 * onLazyLoad。视图销毁后 binding 置空。
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * 只在 onCreateView 到 onDestroyView 之间可用
     */
    val mViewBinding: VB
        get() = checkNotNull(_binding) { "binding is only valid between onCreateView and onDestroyView" }

    /**
     * 与 [mViewBinding] 相同
     */
    val binding: VB
        get() = mViewBinding

    private var lazyLoaded = false

    /**
     * 默认按类型参数 VB 反射调用 inflate
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        inflateBinding(this, inflater, container)

    /**
     * 可把布局根视图包进其他布局，返回值作为 Fragment 的视图
     */
    open fun wrapContentView(contentView: View): View = contentView

    open fun initArguments() {}
    open fun initView(view: View) {}
    open fun initListeners() {}

    /**
     * 视图创建后第一次可见（onResume）时调用一次
     */
    open fun onLazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return wrapContentView(mViewBinding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView(view)
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        lazyLoaded = false
    }
}
