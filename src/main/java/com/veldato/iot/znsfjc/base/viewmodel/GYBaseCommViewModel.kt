/*
 * Adds a load-state LiveData to the base view model. postState sets the value directly on the main
 * thread and uses postValue from any other thread.
 */
package com.veldato.iot.znsfjc.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.lib.util.DensityUtil
import state.LoadState

abstract class GYBaseCommViewModel<I> : GYBaseViewModel<I>() {
    private val mutableState = MutableLiveData<LoadState>()
    var stateData: LiveData<LoadState> = mutableState

    fun postState(state: LoadState) {
        if (DensityUtil.isMainThread()) {
            mutableState.value = state
        } else {
            mutableState.postValue(state)
        }
    }
}
