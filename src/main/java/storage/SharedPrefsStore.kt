/*
 * Wraps one private SharedPreferences file, opened by init, which must run before any other call
 * because prefs is lateinit. Reads return false or null for missing keys, so a stored false and an
 * absent key look the same. Objects stored as JSON come back only as strings.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * 本地键值存储。字符串、布尔值原样保存，其它对象存为 JSON（用 getString 取回后自行解析）。
 */
object SharedPrefsStore {

    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("znsfjc_store", Context.MODE_PRIVATE)
    }

    /**
     * 保存一个值；value 为 null 时删除该键
     */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        // apply writes to disk in the background; the new value can be read right away.
        editor.apply()
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
