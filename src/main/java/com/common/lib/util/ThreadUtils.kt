package com.common.lib.util

import android.os.Looper

object ThreadUtils {

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
