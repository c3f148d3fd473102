/*
 * Reads the installed version name and compares dotted version strings part by part as numbers.
 */
package util

import android.content.Context

object VersionUtils {

    /** 本应用的版本名，如 1.2.0（接口里的 versionNumber 即它） */
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /**
     * latest 比 current 新时返回 true。按点分的各段数字比较，缺的段算 0：1.2.10 比 1.2.9 新，1.2 与 1.2.0 相同。
     */
    fun hasNewVersion(current: String, latest: String): Boolean {
        // A part that is not a number counts as 0, so 1.2.beta compares like 1.2.0.
        val currentParts = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val latestParts = latest.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(currentParts.size, latestParts.size)) {
            val currentPart = currentParts.getOrElse(i) { 0 }
            val latestPart = latestParts.getOrElse(i) { 0 }
            // The first differing part decides: 2.0 against 1.9.9 stops at the first part, where 2
            // > 1. Equal versions fall through to false.
            if (currentPart != latestPart) return latestPart > currentPart
        }
        return false
    }
}
