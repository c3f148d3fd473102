/* Stand-in for MPAndroidChart (not served): Description, the chart's description text; this app only switches it off, so it is not drawn. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
