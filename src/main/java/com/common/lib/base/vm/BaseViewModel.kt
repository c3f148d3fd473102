package com.common.lib.base.vm

import androidx.lifecycle.ViewModel

/**
 * 所有 ViewModel 的基类
 */
abstract class BaseViewModel : ViewModel()
