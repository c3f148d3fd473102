package app.stat.chart

import com.veldato.iot.znsfjc.bean.StatisticDataBean

object StatisticsStore {

    var statisticData: StatisticDataBean? = null

    var stringPair: Pair<String, String>? = null

    var selected: Boolean = false

    var flags: List<Boolean>? = null

    var flagsCallback: ((List<Boolean>) -> Unit)? = null

    /** 时间标签 **/
    var timeLabel: String = "时间"

    var enabled: Boolean = true


    /**
     * Leaves selected, timeLabel and enabled as they are.
     */
    fun clear() {
        statisticData = null
        flags = null
        stringPair = null
        flagsCallback = null
    }
}
