/*
 * Fragment base that creates its view model from the second type argument the first time it is
 * used. Once the view exists, it subscribes to the event stream and calls initData. Messages
 * become toasts, and Loading events go to the host activity's loading dialog.
 */
package com.veldato.iot.znsfjc.base.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.common.lib.base.ui.fragment.BaseFragment
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity
import com.veldato.iot.znsfjc.base.viewmodel.GYBaseViewModel
import java.lang.reflect.ParameterizedType
import state.UiEvent
import util.ToastUtil

/**
 * 基于 ViewModel 的基础 Fragment。
 */
abstract class GYBaseVMFragment<VB : ViewBinding, VM : GYBaseViewModel<*>> : BaseFragment<VB>() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment. The cast in createViewModel
     * needs the concrete fragment to directly extend a generic base whose second type argument is
     * the view model.
     */
    val viewModel by lazy { createViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiState()
        initData()
    }

    open fun createViewModel(): VM {
        val genericSuperclass = javaClass.genericSuperclass
        val viewModelClass = (genericSuperclass as ParameterizedType).actualTypeArguments[1]
        return ViewModelProvider(this).get(viewModelClass as Class<VM>)
    }

    open fun observeUiState() {
        // viewLifecycleOwner exists only once the view is created, and observers stop with it.
        viewModel.event.observe(viewLifecycleOwner) { handleUiState(it) }
    }

    private fun handleUiState(event: UiEvent?) {
        when (event) {
            is UiEvent.Message -> ToastUtil.show(event.message)
            is UiEvent.Loading -> handleLoading(event.isShow, event.message)
            else -> {}
        }
    }

    fun handleLoading(show: Boolean, message: String?) {
        // If the host is not a GYBaseActivity, the event is ignored.
        val host = activity as? GYBaseActivity<*> ?: return
        if (show) {
            host.showLoadingDialog(message)
        } else {
            host.dismissLoadingDialog()
        }
    }

    abstract fun initData()
}
