/*
 * Stand-in for Umeng push (com.umeng.message, stood in whole): UMessage, a push message: its raw
 * JSON and the custom key/values of its "extra" object.
 */
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject mRaw;

    public UMessage(JSONObject raw) {
        // Only extra is filled here, while Umeng's UMessage also reads title, text, custom and its
        // other fields from the JSON.
        mRaw = raw;
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
