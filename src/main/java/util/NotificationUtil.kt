/*
 * Checks, on API 26 and above, whether the channel that the Umeng push agent uses for messages
 * exists and is not turned off.
 */
package util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.common.lib.base.app.BaseApp
import com.umeng.message.PushAgent

object NotificationUtil {

    /** 推送消息的通知渠道已建立且没有被用户关闭 */
    @RequiresApi(Build.VERSION_CODES.O)
    fun isChannelEnabled(): Boolean {
        val context = BaseApp.instance
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(PushAgent.getInstance(context).messageChannel)
        // A channel that was never created comes back null, and one the user turned off has
        // IMPORTANCE_NONE; both count as disabled.
        return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }
}
