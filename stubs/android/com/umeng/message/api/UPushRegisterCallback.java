/* Stand-in for Umeng push (com.umeng.message, stood in whole; the served 6.0.1 lacks members the app calls): the answer to PushAgent.register. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
