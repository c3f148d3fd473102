/*
 * Relays a tapped push notification: the activity passes its starting or new intent to a click
 * handler, which copies three message extras into an intent for the splash screen, starts it and
 * then finishes the activity.
 */
package com.veldato.iot.znsfjc.push

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.lib.util.AppLogger
import com.veldato.iot.znsfjc.ui.activity.SplashActivity
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class MfrMessageActivity : AppCompatActivity() {
    /**
     * Lazy, so the handler is built on first use in onCreate or onNewIntent.
     */
    private val clickHandler: MessageClickHandler by lazy {
        MessageClickHandler(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickHandler.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        clickHandler.onNewIntent(intent)
    }

    // Forwards the clicked push message's extras to the splash screen
    private class MessageClickHandler(private val activity: MfrMessageActivity) :
        UmengNotifyClick() {

        override fun onMessage(msg: UMessage) {
            AppLogger.log("PushMsgActivity", "onMessage: ${msg.raw}")
            // A missing key gives null, which is put into the intent unchanged.
            val businessCode = msg.extra.get("businessCode")
            val extraInfo = msg.extra.get("extraInfo")
            val path = msg.extra.get("path")
            val intent = Intent(activity, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("businessCode", businessCode)
            intent.putExtra("extraInfo", extraInfo)
            intent.putExtra("path", path)
            activity.startActivity(intent)
            // Finishing drops this relay screen from the back stack.
            activity.finish()
        }
    }
}
