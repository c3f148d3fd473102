/*
 * Holds int handles for color resources, looked up by constant. The class only stores numbers and
 * has no behavior.
 */
package com.veldato.iot.znsfjc;

public final class R$color {
    /**
     * Each field is a static final int set to a literal, so Java inlines it into every reader.
     * Renaming a field breaks callers at compile time, while changing only the number leaves
     * compiled callers holding the old one.
     */
    public static final int color_2A83FF = 2131034160;
    public static final int color_333333 = 2131034161;
    public static final int color_3972FF = 2131034162;
    public static final int color_4A566B = 2131034163;
    public static final int color_848CA6 = 2131034165;
    public static final int color_868F9E = 2131034166;
    public static final int color_999999 = 2131034167;
    public static final int color_DEDEDE = 2131034168;
    public static final int color_EEF3FA = 2131034169;
    public static final int color_F5F0FD = 2131034171;
    public static final int color_FDFEFE = 2131034174;
    public static final int color_FE9B2A = 2131034175;
    public static final int color_white = 2131034177;
    public static final int selector_color_common_tab_text = 2131034326;
    public static final int selector_color_device_tab_text = 2131034327;
    public static final int selector_color_main_tab_text = 2131034328;
    public static final int selector_statistic_sort_rb_text = 2131034329;
    public static final int transparent = 2131034340;

    /**
     * With a final class and a private constructor, nothing can create an instance or subclass, so
     * the fields are reached only through the class name.
     */
    private R$color() {
    }
}
