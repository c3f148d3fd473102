/* Stand-in for MPAndroidChart (not served): ComponentBase, the on/off switch and text style shared by the chart's parts. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    /** in dp */
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** @param size in dp */
    public void setTextSize(float size) {
        // Unlike MPAndroidChart, not clamped to 6..24 dp nor stored in pixels.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
