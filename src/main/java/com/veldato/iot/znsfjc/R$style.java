/*
 * Holds int handles for styles and themes that layouts and screens apply by constant. The class
 * has no behavior, and each value is inlined into callers at compile time.
 */
package com.veldato.iot.znsfjc;

public final class R$style {
    public static final int Style_Data_Select_RadioButton = 2131755302;
    public static final int Style_Liquor_Data_Text = 2131755303;
    public static final int Style_Verify_Code_Text = 2131755304;
    /**
     * The Theme_ entries are separate handles from the Style_ entries above, even though both name
     * style resources.
     */
    public static final int Theme_Base_Select = 2131755426;
    public static final int Theme_IotJzc = 2131755435;
    public static final int Theme_Login = 2131755436;
    public static final int Theme_Push = 2131755486;
    public static final int Theme_Splash = 2131755487;
    public static final int Theme_Translucent = 2131755488;

    private R$style() {
    }
}
