/*
 * Sends a push-opened intent onward: each start or new intent is checked for extras, then the user
 * goes to the main screen if the app is initialized, else to the splash screen, and this activity
 * closes.
 */
package com.veldato.iot.znsfjc.push

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veldato.iot.znsfjc.app.JzcApp
import com.veldato.iot.znsfjc.ui.activity.MainActivity
import com.veldato.iot.znsfjc.ui.activity.SplashActivity

class UPushMessageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // Opens the main screen when the app is already initialized, otherwise the splash screen
    fun handleIntent(intent: Intent?) {
        val type = intent?.getStringExtra("type")
        val bundle = intent?.extras
        // Without extras nothing is started, though the activity still finishes.
        if (bundle != null) {
            if (JzcApp.instance.isInited()) {
                val mainIntent = Intent(this, MainActivity::class.java)
                // Only the type travels to the main screen; other extras are dropped.
                mainIntent.putExtra("type", type)
                startActivity(mainIntent)
            } else {
                val splashIntent = Intent(this, SplashActivity::class.java)
                splashIntent.putExtra("type", type)
                // The splash screen receives every original extra too.
                splashIntent.putExtras(bundle)
                startActivity(splashIntent)
            }
        }
        finish()
    }
}
