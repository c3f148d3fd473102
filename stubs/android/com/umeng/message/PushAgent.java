/*
 * Stand-in for Umeng push (com.umeng.message, stood in whole; the served 6.0.1 lacks setBadgeNum and
 * isNotificationEnabled): PushAgent. register hands out this device's token (made once, then kept
 * in preferences); the badge number is kept; the notification switch is the system's.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String MESSAGE_CHANNEL = "upush_default";
    private static PushAgent sInstance;

    // Umeng common (UMConfigure.checkShareSdk) looks this field up to tell a push SDK of 6.2.0 or
    // later from an older one, and toasts a warning at every start when it is missing.
    private static boolean isZyb;

    private final Context mContext;
    private int mBadgeNum;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** Answers with this device's token at once. */
    public void register(UPushRegisterCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        // The answer comes at once on the caller's thread and onFailure is never called here,
        // while Umeng gets the token from its service asynchronously, and that call can fail.
        callback.onSuccess(token);
    }

    public void setBadgeNum(int num) {
        mBadgeNum = num;
    }

    public int getBadgeNum() {
        return mBadgeNum;
    }

    /** Whether the user allows this app's notifications. */
    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    /** The id of the notification channel push messages are shown in. */
    public String getMessageChannel() {
        return MESSAGE_CHANNEL;
    }
}
