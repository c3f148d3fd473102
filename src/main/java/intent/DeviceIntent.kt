/*
 * Intents that pages send to view models: InitIntent and Refresh are single objects, and
 * GreenHouseCollect carries the chosen green house, which may be null.
 */
package intent

import com.veldato.iot.znsfjc.base.bean.GreenHouseBean

/**
 * 页面发给 ViewModel 的意图。不是 sealed：各 ViewModel 只处理自己关心的几种，其余忽略。
 */
abstract class DeviceIntent {

    object InitIntent : DeviceIntent()

    object Refresh : DeviceIntent()

    /** 切换到某个温室后（每次回到前台）发出 */
    class GreenHouseCollect(val greenHouse: GreenHouseBean?) : DeviceIntent()
}
