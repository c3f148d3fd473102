/* Stand-in for MPAndroidChart (not served): ValueFormatter, turns an axis value into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ValueFormatter {
    /** By default the value with as many decimals as the axis' label step needs. */
    public String getAxisLabel(float value, AxisBase axis) {
        // MPAndroidChart's ValueFormatter returns String.valueOf(value) here, but this stub rounds
        // half up to the axis' mDecimals, or to 1 decimal without an axis.
        int decimals = axis == null ? 1 : axis.mDecimals;
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
