package callback

/**
 * 主页各 tab 的页面：再次点击当前 tab 时回调
 */
interface FragmentPageCallbacks {

    /** 再次点击当前 tab：回到顶部并刷新 */
    fun onReselectRefresh()

    fun onReselectEmpty() {}
}
