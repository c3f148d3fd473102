/* Stand-in for the AMap SDK (com.amap.api.maps, stood in whole): Projection, between map positions and the map view's pixels (Web Mercator). */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;
    /** width of the whole world in px at the camera's zoom */
    private final double mWorld;

    Projection(CameraPosition camera, int width, int height, float density) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
        mWorld = 256 * density * Math.pow(2, camera.zoom);
    }

    public Point toScreenLocation(LatLng latLng) {
        double[] p = world(latLng);
        double[] c = world(mCamera.target);
        return new Point((int) Math.round(p[0] - c[0] + mWidth / 2.0), (int) Math.round(p[1] - c[1] + mHeight / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] c = world(mCamera.target);
        double x = (point.x - mWidth / 2.0 + c[0]) / mWorld;
        double y = (point.y - mHeight / 2.0 + c[1]) / mWorld;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    private double[] world(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double x = (latLng.longitude + 180) / 360;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[]{x * mWorld, y * mWorld};
    }
}
