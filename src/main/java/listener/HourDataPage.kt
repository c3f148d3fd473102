/*
 * Contract that HourDataFragment calls on each page under the hour data tab when the date range or
 * the monitor point changes.
 */
package listener

import java.util.Date

/**
 * 小时数据下的各页：日期类型或监测点变化时由 HourDataFragment 通知
 */
interface HourDataPage {

    /** type：0 当前数据，1 rb_warm_data 一档，2 选定日期（此时带 date，否则为 null） */
    fun dateRefresh(type: Int, date: Date?)

    fun monitorPointChange(id: Long?)
}
