package com.common.lib.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * owner 处于 state 及以上时收集，低于 state 时停止，owner 销毁时结束。
 * 像 LiveData 一样，每个值只交一次：回到 state 时重放的值已交过就不再交
 */
fun <T> Flow<T>.observe(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: (T) -> Unit
): Job = owner.lifecycleScope.launch {
    var last: Any? = Any()
    owner.repeatOnLifecycle(state) {
        collect { if (it !== last) { last = it; action(it) } }
    }
}
