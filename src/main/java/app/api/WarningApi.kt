/*
 * Declares two Retrofit suspend endpoints that post a caller-built RequestBody and return nullable
 * lists: warnings as WarnInfoBean and abnormal records as ExecInfoBean.
 */
package app.api

import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.bean.ExecInfoBean
import com.veldato.iot.znsfjc.bean.WarnInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface WarningApi {
    @POST("/CYHLW/stroma-android/android/stroma/warning/selectWarningListByGreenhouseId")
    suspend fun getWarningList(@Body body: RequestBody): ResponseBean<List<WarnInfoBean>?>

    @POST("/CYHLW/stroma-android/android/stroma/warning/selectAbnormalRecordByGreenhouseId")
    suspend fun getAbnormalRecords(@Body body: RequestBody): ResponseBean<List<ExecInfoBean>?>
}
