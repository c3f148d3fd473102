/*
 * Base activity that creates its view model from the second type argument the first time it is
 * used. In onCreate it then subscribes to the view model's event stream and calls initData.
 * Message events become toasts, Loading events open or close the loading dialog, and any other
 * event or null is dropped.
 */
package com.veldato.iot.znsfjc.base.ui.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import java.lang.reflect.ParameterizedType
import state.UiEvent
import util.ToastUtil

/**
 * 关联 ViewModel 的基类 Activity，统一处理 UI 事件。
 */
abstract class GYBaseVMActivity<VB : ViewBinding, VM : GYBaseViewModel<*>> : GYBaseActivity<VB>() {

    val viewModel by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeUiState()
        initData()
    }

    open fun createViewModel(): VM {
        val genericSuperclass = javaClass.genericSuperclass
        // Index 1 is VM. The cast to ParameterizedType holds only when the concrete activity
        // directly extends this class with concrete type arguments.
        val viewModelClass = (genericSuperclass as ParameterizedType).actualTypeArguments[1]
        return ViewModelProvider(this).get(viewModelClass as Class<VM>)
    }

    open fun observeUiState() {
        viewModel.event.observe(this) { handleUiState(it) }
    }

    private fun handleUiState(event: UiEvent?) {
        when (event) {
            is UiEvent.Message -> ToastUtil.show(event.message)
            is UiEvent.Loading -> if (event.isShow) showLoadingDialog(event.message) else dismissLoadingDialog()
            else -> {}
        }
    }

    abstract fun initData()
}
