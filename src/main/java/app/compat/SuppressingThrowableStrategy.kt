/*
 * Attaches a suppressed exception natively when the Android SDK level is 19 or higher, or unknown,
 * and otherwise leaves it to the PlatformFeatures fallback.
 */
package app.compat

import platform.PlatformFeatures

open class SuppressingThrowableStrategy : PlatformFeatures() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    fun isSdkAtLeast(requirement: Int): Boolean {
        val sdk = SuppressSdkIntHolder.sdkInt
        // An unknown level counts as supported: null gives true, 18 against 19 gives false, and 19
        // gives true.
        return sdk == null || sdk >= requirement
    }

    // Android SDK level read by reflection; null when unavailable or not positive
    object SuppressSdkIntHolder {
        @JvmField
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            field.get(null) as? Int
        }.getOrNull().takeIf { it != null && it > 0 }
    }
}
