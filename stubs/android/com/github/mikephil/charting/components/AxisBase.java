/* Stand-in for MPAndroidChart (not served): AxisBase, the style, range, labels and limit lines of an axis. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    // read by the chart when it draws
    public int mAxisLineColor = Color.GRAY;
    public float mAxisLineWidth = 1f;
    public int mGridColor = Color.GRAY;
    public float mGridLineWidth = 1f;
    public boolean mDrawAxisLine = true;
    public boolean mDrawGridLines = true;
    public boolean mDrawLabels = true;
    /** smallest step between two labels; 0: any */
    public float mGranularity = 0f;
    public boolean mCustomAxisMin;
    public boolean mCustomAxisMax;
    /** the range shown: set by the app, or computed from the data by the chart */
    public float mAxisMinimum;
    public float mAxisMaximum;
    /** decimals of the current label step, for the default formatter */
    public int mDecimals;
    private ValueFormatter mValueFormatter;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
            };
        }
        return mValueFormatter;
    }

    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }
}
