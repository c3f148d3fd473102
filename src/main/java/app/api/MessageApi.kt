/*
 * Declares Retrofit suspend endpoints for a greenhouse's messages: a paged list filtered by the
 * request body, one message's detail, the unread count, rotation entries, marking all read, and
 * deleting read or single messages. Ids and greenhouse ids go into the URL path rather than a
 * body, and every result's payload may be null.
 */
package app.api

import com.veldato.iot.znsfjc.base.bean.ResponseBean
import com.veldato.iot.znsfjc.bean.MessageDetailBean
import com.veldato.iot.znsfjc.bean.MessageListBean
import com.veldato.iot.znsfjc.bean.RotationMessageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageApi {
    @POST("/CYHLW/stroma-android/android/stroma/message/page")
    suspend fun getMessagePage(@Body body: RequestBody): ResponseBean<MessageListBean?>

    @GET("/CYHLW/stroma-android/android/stroma/message/{id}")
    suspend fun getMessageDetail(@Path("id") id: Long): ResponseBean<MessageDetailBean?>

    /**
     * Retrofit puts the argument in place of {greenhouseId}, so greenhouse 7 posts to
     * .../unReadCount/7 with no body.
     */
    @POST("/CYHLW/stroma-android/android/stroma/message/unReadCount/{greenhouseId}")
    suspend fun getUnreadCount(@Path("greenhouseId") greenhouseId: Long): ResponseBean<Int?>

    @POST("/CYHLW/stroma-android/android/stroma/message/rotationChart/{greenhouseId}")
    suspend fun getRotationMessages(@Path("greenhouseId") greenhouseId: Long): ResponseBean<List<RotationMessageBean>?>

    @POST("/CYHLW/stroma-android/android/stroma/message/oneClickRead/{greenhouseId}")
    suspend fun markAllRead(@Path("greenhouseId") greenhouseId: Long): ResponseBean<Boolean?>

    @POST("/CYHLW/stroma-android/android/stroma/message/delete/read/{greenhouseId}")
    suspend fun deleteReadMessages(@Path("greenhouseId") greenhouseId: Long): ResponseBean<Boolean?>

    @POST("/CYHLW/stroma-android/android/stroma/message/delete/{id}")
    suspend fun deleteMessage(@Path("id") id: Long): ResponseBean<Boolean?>
}
