/*
 * Process-wide mutable holder for chart statistics data and display settings, read and written
 * directly by callers without synchronization.
 */
package app.stat.chart

import com.veldato.iot.znsfjc.bean.StatisticDataBean

object StatisticsStore {

    var statisticData: StatisticDataBean? = null

    var sunRiseSetTimes: Pair<String, String>? = null

    var isImmediateData: Boolean = false

    var legendSelectStatus: List<Boolean>? = null

    /**
     * This listener is held here until clear() sets it to null.
     */
    var legendSelectStatusCallback: ((List<Boolean>) -> Unit)? = null

    /** 时间标签 **/
    var timeLabel: String = "时间"

    var isDrawRightYAxisValueCircle: Boolean = true


    /**
     * Leaves isImmediateData, timeLabel and isDrawRightYAxisValueCircle as they are.
     */
    fun clear() {
        // Resets only the per-data fields; the display settings persist across clears.
        statisticData = null
        legendSelectStatus = null
        sunRiseSetTimes = null
        legendSelectStatusCallback = null
    }
}
