/*
 * Declares Retrofit suspend endpoints that each post a caller-built RequestBody and return
 * statistics: immediate, daily and weekly summaries, hourly irrigation, drainage and infusion
 * figures, and a substrate summary. The body is sent as given, without a converter, so the caller
 * fixes its content and media type. The three summaries and the substrate call share
 * StatisticDataBean.
 */
package app.api

import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.bean.DrainageDataBean
import com.veldato.iot.znsfjc.bean.InfusionDataBean
import com.veldato.iot.znsfjc.bean.IrrigateDataBean
import com.veldato.iot.znsfjc.bean.StatisticDataBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface StatisticApi {
    @POST("/CYHLW/stroma-android/android/stroma/statistic/immediate")
    suspend fun getImmediateStatistic(@Body body: RequestBody): ResponseBean<StatisticDataBean?>

    @POST("/CYHLW/stroma-android/android/stroma/statistic/day")
    suspend fun getDayStatistic(@Body body: RequestBody): ResponseBean<StatisticDataBean?>

    @POST("/CYHLW/stroma-android/android/stroma/statistic/week")
    suspend fun getWeekStatistic(@Body body: RequestBody): ResponseBean<StatisticDataBean?>

    /**
     * Irrigation returns one IrrigateDataBean, while drainage and infusion return lists, so
     * callers must handle both a null payload and an empty list.
     */
    @POST("/CYHLW/stroma-android/android/stroma/statistic/hour/irrigation")
    suspend fun getIrrigationHourly(@Body body: RequestBody): ResponseBean<IrrigateDataBean?>

    @POST("/CYHLW/stroma-android/android/stroma/statistic/hour/drainage")
    suspend fun getDrainageHourly(@Body body: RequestBody): ResponseBean<List<DrainageDataBean>?>

    @POST("/CYHLW/stroma-android/android/stroma/statistic/hour/infusion")
    suspend fun getInfusionHourly(@Body body: RequestBody): ResponseBean<List<InfusionDataBean>?>

    @POST("/CYHLW/stroma-android/android/stroma/statistic/hour/substrate")
    suspend fun getSubstrateStatistic(@Body body: RequestBody): ResponseBean<StatisticDataBean?>
}
