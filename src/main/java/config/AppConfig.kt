/*
 * Resolves settings per environment from a properties asset that is loaded once, on first use.
 * config builds a new EnvConfig on every read from the saved environment key, falling back to the
 * file's default_env. So a switch takes effect on the next read, with no cache to reset. For env
 * "prd" and name "base_url", value tries "prd.base_url" first and then plain "base_url".
 */
package config

import com.common.lib.base.app.BaseApp
import storage.SharedPrefsStore
import java.util.Properties

/**
 * 应用配置：各环境的服务地址和三方 SDK 的 key 来自 assets/app_config.properties，
 * 调试页选中的环境保存在 SharedPrefsStore 里。
 */
object AppConfig {

    /** 调试页可切换的环境，key 是配置文件里的前缀 */
    enum class Environment(val key: String) { DEV("dev"), TEST1("test1"), UAT("uat"), PRD("prd") }

    private const val KEY_ENVIRONMENT = "app_environment"

    private val props: Properties by lazy {
        Properties().apply {
            BaseApp.instance.assets.open("app_config.properties").reader(Charsets.UTF_8).use { load(it) }
        }
    }

    /** 当前环境的配置 */
    val config: EnvConfig
        get() {
            val key = SharedPrefsStore.getString(KEY_ENVIRONMENT) ?: props.getProperty("default_env")
            return EnvConfig(key)
        }

    fun getEnvironmentName(): String = config.name()

    /** 切换环境；之后再 init ServiceFactory（或重启应用）即用新环境 */
    fun switchEnvironment(environment: Environment) {
        SharedPrefsStore.put(KEY_ENVIRONMENT, environment.key)
    }

    class EnvConfig(private val env: String) {
        // 环境自己的值优先，没有时用各环境共用的值
        private fun value(name: String): String = props.getProperty("$env.$name") ?: props.getProperty(name)

        fun name() = value("name")
        fun baseUrl() = value("base_url")
        fun buglyAppId() = value("bugly_app_id")
        fun umengAppKey() = value("umeng_app_key")
        fun amapApiKey() = value("amap_api_key")
    }
}
