/*
 * Callback for the app moving to the foreground (true) or to the background (false).
 */
package listener

/**
 * 应用前后台切换回调
 */
interface AppStateListener {
    fun onStateChanged(isForeground: Boolean)
}
