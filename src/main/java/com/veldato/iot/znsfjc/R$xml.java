/*
 * Holds int handles for three XML resources, each referenced by this constant rather than by its
 * name.
 */
package com.veldato.iot.znsfjc;

public final class R$xml {
    public static final int backup_descriptor = 2131886080;
    public static final int file_provider = 2131886081;
    public static final int network_security_config = 2131886082;

    private R$xml() {
    }
}
