/* Stand-in for the AMap SDK (com.amap.api.maps, stood in whole): CameraUpdate, a camera move for AMap.moveCamera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
