/*
 * Stand-in for the AMap SDK (com.amap.api.maps, stood in whole; the served 3dmap 8.0.0 lacks the
 * privacy calls): MapsInitializer. As with the real SDK, no map is handed out (MapView.getMap()
 * gives null) until the privacy policy has been shown and agreed to.
 */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    /** kept only: the stand-in loads no map tiles */
    private static String sApiKey;
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private MapsInitializer() {
    }

    public static void setApiKey(String apiKey) {
        sApiKey = apiKey;
    }

    /** @param isContains the policy names the map SDK; @param isShow the policy was shown */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    static boolean isPrivacyCleared() {
        return sPrivacyShown && sPrivacyAgreed;
    }
}
