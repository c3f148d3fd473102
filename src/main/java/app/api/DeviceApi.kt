/*
 * Declares Retrofit suspend endpoints for device counts, the device map list and one device's
 * detail; the first two post a caller-built RequestBody, and every payload may be null.
 */
package app.api

import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.bean.DeviceCountInfoBean
import com.veldato.iot.znsfjc.bean.DeviceInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceApi {
    @POST("/CYHLW/stroma-android/android/stroma/device/deviceCount")
    suspend fun getDeviceCount(@Body body: RequestBody): ResponseBean<DeviceCountInfoBean?>

    @POST("/CYHLW/stroma-android/android/stroma/device/deviceMapList")
    suspend fun getDeviceMapList(@Body body: RequestBody): ResponseBean<List<DeviceInfoBean>?>

    /**
     * A POST with no body: the id goes in the query string, as ?id=42 for id 42.
     */
    @POST("/CYHLW/stroma-android/android/stroma/device/getDetail")
    suspend fun getDeviceDetail(@Query("id") id: Long): ResponseBean<DeviceInfoBean?>
}
