/*
 * Implemented by every page in StatisticFragmentNew's pager, which calls it with a null id when
 * the point is cleared.
 */
package listener

/**
 * 数据页里的各页：监测点变化时由 StatisticFragment 通知
 */
interface MonitorPointListener {
    fun onMonitorPointChanged(id: Long?, isIrrigatePush: Boolean)
}
