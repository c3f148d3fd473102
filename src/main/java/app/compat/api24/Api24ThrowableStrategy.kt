/*
 * Extends the suppression strategy so that component creation returns Sdk24PlatformComponent when
 * the SDK level is 24 or higher, or unknown, and the superclass component otherwise.
 */
package app.compat.api24

import app.compat.SuppressingThrowableStrategy
import component.PlatformComponent
import sdk24.Sdk24PlatformComponent

open class Api24ThrowableStrategy : SuppressingThrowableStrategy() {
    override fun createComponent(): PlatformComponent {
        return if (isApiLevelAtLeast(24)) Sdk24PlatformComponent() else super.createComponent()
    }

    private fun isApiLevelAtLeast(requirement: Int): Boolean {
        val sdk = Api24SdkIntHolder.sdkInt
        return sdk == null || sdk >= requirement
    }

    // Android SDK level read by reflection; null when unavailable or not positive
    object Api24SdkIntHolder {
        @JvmField
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            field.get(null) as? Int
        }.getOrNull().takeIf { it != null && it > 0 }
    }
}
