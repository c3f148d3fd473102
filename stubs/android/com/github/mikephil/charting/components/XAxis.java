/* Stand-in for MPAndroidChart (not served): XAxis, the horizontal axis (drawn below the chart). */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public float mLabelRotationAngle = 0f;
    /**
     * BOTTOM is the start value and the only constant here; MPAndroidChart's XAxis starts at TOP
     * and also offers TOP, BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public XAxisPosition mPosition = XAxisPosition.BOTTOM;

    /** @param angle degrees, clockwise */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }
}
