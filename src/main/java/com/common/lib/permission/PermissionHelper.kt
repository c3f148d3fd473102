package com.common.lib.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.common.lib.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * 运行时权限申请
 */
object PermissionHelper {

    private val nextKey = AtomicInteger()

    /**
     * 已全部授予时直接回调 true；否则弹出系统授权框，全部授予才回调 true。
     * rationaleFirst 为 true 且系统建议说明理由时，先弹说明框，取消则回调 false。
     */
    fun requestPermissions(
        activity: ComponentActivity,
        permissions: Array<String>,
        rationaleFirst: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true)
            return
        }
        if (rationaleFirst && missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.common_permission_rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> launch(activity, missing, callback) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback(false) }
                .show()
        } else {
            launch(activity, missing, callback)
        }
    }

    private fun launch(activity: ComponentActivity, permissions: List<String>, callback: (Boolean) -> Unit) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_${nextKey.getAndIncrement()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            callback(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(permissions.toTypedArray())
    }
}
