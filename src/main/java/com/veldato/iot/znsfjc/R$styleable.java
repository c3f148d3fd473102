/*
 * Pairs an attribute array with index constants: SyntheticDataItemView[0] equals R$attr.name_text
 * and [1] equals R$attr.value_margin_left, so the array order and the indexes must stay in step.
 */
package com.veldato.iot.znsfjc;

public final class R$styleable {
    public static final int[] SyntheticDataItemView = {2130903702, 2130904058};
    public static final int SyntheticDataItemView_name_text = 0;
    public static final int SyntheticDataItemView_value_margin_left = 1;

    private R$styleable() {
    }
}
