/*
 * Declares Retrofit suspend endpoints for shared data: weather by base id, monitor points by
 * greenhouse id, the organisation tree, the latest-version check and an app-handle post. Every
 * call resumes with a ResponseBean whose payload may be null. Each path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path given there.
 */
package app.api

import com.veldato.iot.znsfjc.base.bean.MonitorPointInfoBean
import com.veldato.iot.znsfjc.base.bean.OrgTreeBean
import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.bean.TodayWeatherInfoBean
import com.veldato.iot.znsfjc.bean.VersionInfoBean
import com.veldato.iot.znsfjc.bean.WeatherDetailBean
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonApi {
    @GET("/CYHLW/stroma-android/android/stroma/common/now")
    suspend fun getCurrentWeather(@Query("baseId") baseId: Long): ResponseBean<TodayWeatherInfoBean?>

    @GET("/CYHLW/stroma-android/android/stroma/common/detail")
    suspend fun getWeatherDetail(@Query("baseId") baseId: Long): ResponseBean<WeatherDetailBean?>

    /**
     * Posts with no body and no parameters; the reply is kept as an untyped JsonObject.
     */
    @POST("/CYHLW/stroma-android/android/stroma/mine/app/handle")
    suspend fun submitAppHandle(): ResponseBean<JsonObject?>

    /**
     * The body is sent as the raw OkHttp RequestBody, so no converter runs and the caller sets its
     * content type.
     */
    @POST("/CYHLW/stroma-android/android/stroma/mine/v2/app/lastVersion")
    suspend fun getLastVersion(@Body body: RequestBody): ResponseBean<VersionInfoBean?>

    @GET("/CYHLW/stroma-android/android/stroma/common/select/monitorPoint")
    suspend fun getMonitorPoints(@Query("greenhouseId") greenhouseId: Long): ResponseBean<List<MonitorPointInfoBean>?>

    @GET("/CYHLW/stroma-android/android/stroma/common/orgTree")
    suspend fun getOrgTree(): ResponseBean<List<OrgTreeBean>?>
}
