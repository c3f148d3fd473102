package com.veldato.iot.znsfjc;

public final class R$attr {
    /**
     * Its value also appears first in R$styleable.SyntheticDataItemView, which makes it index 0
     * there.
     */
    public static final int name_text = 2130903702;
    public static final int value_margin_left = 2130904058;

    private R$attr() {
    }
}
