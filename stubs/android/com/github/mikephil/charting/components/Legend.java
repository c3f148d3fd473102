/* Stand-in for MPAndroidChart (not served): Legend, the chart's own legend; this app switches it off (it draws its own LegendView), so it is not drawn. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
