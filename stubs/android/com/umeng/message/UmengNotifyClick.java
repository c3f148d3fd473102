/*
 * Stand-in for Umeng push (com.umeng.message, stood in whole; the served 6.0.1 lacks this class):
 * UmengNotifyClick, the helper of a notification-click relay activity. onCreate / onNewIntent read
 * the clicked message from the activity's intent and hand it to onMessage. The intent is the one
 * clickIntent builds, as the push service does on a click.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public abstract class UmengNotifyClick {
    /** the intent extra holding the message's JSON */
    public static final String EXTRA_MESSAGE = "umeng_message_body";

    protected abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(EXTRA_MESSAGE);
        if (body == null) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The intent a click on the message's notification opens relay with: the message JSON, and each
     * custom extra as a string extra as well.
     */
    public static Intent clickIntent(Context context, Class<? extends Activity> relay, UMessage msg) {
        Intent intent = new Intent(context, relay);
        intent.putExtra(EXTRA_MESSAGE, msg.getRaw().toString());
        for (Map.Entry<String, String> e : msg.extra.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        return intent;
    }
}
