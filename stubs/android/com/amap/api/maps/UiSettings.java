/*
 * Stand-in for the AMap SDK (com.amap.api.maps, stood in whole): UiSettings, the map's controls and
 * gestures. With gestures off the map does not pan (taps still reach markers and listeners); the
 * scale, compass and zoom controls are kept as settings but not drawn.
 */
package com.amap.api.maps;

public final class UiSettings {
    private boolean mScaleControls;
    private boolean mCompass;
    private boolean mZoomControls = true;
    boolean mGestures = true;

    public boolean isScaleControlsEnabled() {
        return mScaleControls;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControls = enabled;
    }

    public boolean isCompassEnabled() {
        return mCompass;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompass = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
    }

    /**
     * In this stub it only stops drag panning; in the SDK it also switches zoom, rotate and tilt
     * gestures.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        mGestures = enabled;
    }
}
