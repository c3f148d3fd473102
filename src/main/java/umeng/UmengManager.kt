/*
 * Starts the Umeng SDK with the current environment's app key, read through AppConfig when the
 * call runs.
 */
package umeng

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import config.AppConfig

/**
 * 友盟初始化（同意隐私政策后，在 initAll 中调用；之前只做了 preInit）
 */
object UmengManager {

    fun init(context: Context) {
        UMConfigure.init(context, AppConfig.config.umengAppKey(), "iot.znsfjc", UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
