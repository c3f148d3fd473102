/*
 * Holds the int handle for one raw resource, opened by passing this constant.
 */
package com.veldato.iot.znsfjc;

public final class R$raw {
    public static final int login = 2131623936;

    private R$raw() {
    }
}
