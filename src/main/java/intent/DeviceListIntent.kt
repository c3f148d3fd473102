/*
 * Intents a paged list page sends to its view model: NextPage asks for the following page.
 */
package intent

/**
 * 分页列表的意图
 */
sealed class DeviceListIntent {

    /** 从第一页重新加载，显示加载布局 */
    object Refresh : DeviceListIntent()

    /** 从第一页重新加载，显示下拉刷新 */
    object Reset : DeviceListIntent()

    object NextPage : DeviceListIntent()
}
