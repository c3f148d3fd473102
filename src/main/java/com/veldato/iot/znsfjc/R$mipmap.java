/*
 * Holds int handles for three launcher mipmap images, each passed as a constant wherever the image
 * is loaded.
 */
package com.veldato.iot.znsfjc;

public final class R$mipmap {
    public static final int ic_launcher_new = 2131492864;
    public static final int ic_launcher_new_foreground = 2131492865;
    public static final int ic_launcher_new_round = 2131492866;

    private R$mipmap() {
    }
}
