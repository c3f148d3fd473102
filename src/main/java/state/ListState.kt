/*
 * States a paged list can show: first load, refresh spinner, full replacement, empty and error.
 * LoadMore and LoadEnd give the appended range by index and size, and say whether more pages
 * follow.
 */
package state

/**
 * 分页列表状态
 */
sealed class ListState {

    /** 首次加载（骨架/加载布局） */
    object Loading : ListState()

    class Refreshing(val isRefreshing: Boolean) : ListState()

    /** 整个列表已替换 */
    object Loaded : ListState()

    class Empty(val message: String = "暂无数据") : ListState()

    class Error(val message: String?) : ListState()

    /** 从 index 起新增 size 条，还有下一页 */
    class LoadMore(val index: Int, val size: Int) : ListState()

    /** 从 index 起新增 size 条，已是最后一页 */
    class LoadEnd(val index: Int, val size: Int) : ListState()

    /** 下一页加载失败，页码已回退 */
    object PageBack : ListState()
}
