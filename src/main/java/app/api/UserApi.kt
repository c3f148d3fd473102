/*
 * Declares Retrofit suspend endpoints for the user account: login, logout, reading and updating
 * personal detail, push-token registration, SMS verification codes and monitor-point binding.
 * Login and personal detail parse into UserInfoBean; logout, update, token and bind keep the reply
 * as an untyped JsonObject, and the SMS call as a nullable String.
 */
package app.api

import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.base.bean.UserInfoBean
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @POST("/CYHLW/stroma-android/android/stroma/user/appLogin")
    suspend fun login(@Body body: RequestBody): ResponseBean<UserInfoBean?>

    /**
     * A POST with no body; the user name goes in the query string, which Retrofit URL-encodes.
     */
    @POST("/CYHLW/stroma-android/android/stroma/user/appLogout")
    suspend fun logout(@Query("userName") userName: String): ResponseBean<JsonObject?>

    @GET("/CYHLW/stroma-android/android/stroma/mine/personal/detail")
    suspend fun getPersonalDetail(): ResponseBean<UserInfoBean?>

    @POST("/CYHLW/stroma-android/android/stroma/mine/personal/update")
    suspend fun updatePersonal(@Body body: RequestBody): ResponseBean<JsonObject?>

    @POST("/CYHLW/stroma-android/android/stroma/user/setUmengToken")
    suspend fun setUmengToken(@Body body: RequestBody): ResponseBean<JsonObject?>

    /**
     * The phone number travels as a query parameter, so it is part of the request URL.
     */
    @POST("/CYHLW/stroma-android/android/stroma/user/getSmsVerificationCode")
    suspend fun getSmsVerificationCode(@Query("phone") phone: String): ResponseBean<String?>

    /**
     * 把当前选中的监测点绑定到登录用户；body 带 monitorPointId，未选监测点时没有值。
     */
    @POST("/CYHLW/stroma-android/android/stroma/user/bind")
    suspend fun bind(@Body body: RequestBody): ResponseBean<JsonObject?>
}
