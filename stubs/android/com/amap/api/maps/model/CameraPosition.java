/* Stand-in for the AMap SDK (com.amap.api.maps, stood in whole): CameraPosition, the map's centre and zoom level. */
package com.amap.api.maps.model;

/**
 * Only target and zoom here; the SDK's class also has tilt and bearing.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
