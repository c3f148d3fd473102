/*
 * Stand-in for the AMap SDK (com.amap.api.maps, stood in whole): AMap, the map of a MapView. It
 * keeps the markers added and the camera position, shows a marker's info window (from the
 * InfoWindowAdapter) over the map, and hands taps to the marker and map click listeners.
 * A test finds a marker with getMapScreenMarkers() and taps the MapView at
 * getProjection().toScreenLocation(marker.getPosition()).
 */
package com.amap.api.maps;

import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMarkerClickListener {
        /** @return true when the click is handled; false lets the map show the info window */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        /** the whole window; null: getInfoContents is asked */
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private OnMapTouchListener mMapTouchListener;
    private Marker mInfoWindowMarker;

    AMap(MapView view) {
        mView = view;
    }

    /** Removes every marker (and the info window). */
    public void clear() {
        hideInfoWindow();
        mMarkers.clear();
        mView.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.position;
        mView.requestLayout();
        mView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    /** Adds a marker for each option; with moveToCenter the camera moves to their middle. */
    public ArrayList<Marker> addMarkers(List<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double lat = 0, lng = 0;
        for (MarkerOptions o : options) {
            Marker marker = new Marker(this, o);
            mMarkers.add(marker);
            added.add(marker);
            lat += o.getPosition().latitude;
            lng += o.getPosition().longitude;
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat / added.size(), lng / added.size()), mCamera.zoom));
        }
        mView.invalidate();
        return added;
    }

    /** The markers inside the map view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> inView = new ArrayList<>();
        Projection projection = getProjection();
        for (Marker marker : mMarkers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (p.x >= 0 && p.y >= 0 && p.x <= mView.getWidth() && p.y <= mView.getHeight()) {
                inView.add(marker);
            }
        }
        return inView;
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView.getWidth(), mView.getHeight(), mView.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        mMarkerClickListener = l;
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        mMapClickListener = l;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) {
        mInfoWindowClickListener = l;
    }

    public void setOnMapTouchListener(OnMapTouchListener l) {
        mMapTouchListener = l;
    }

    /**
     * For Marker.showInfoWindow: the adapter's view, or without one the snippet as text, shown above
     * the marker; a click on it goes to the info window click listener. Nothing to show: no window.
     */
    public void showInfoWindow(Marker marker) {
        View view = null;
        if (mInfoWindowAdapter != null) {
            view = mInfoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
        // Without an adapter this stub shows only the snippet; the SDK's default info window shows
        // the marker's title above the snippet.
        if (view == null && marker.getSnippet() != null) {
            TextView text = new TextView(mView.getContext());
            text.setText(marker.getSnippet());
            text.setBackgroundColor(Color.WHITE);
            view = text;
        }
        hideInfoWindow();
        if (view != null) {
            mInfoWindowMarker = marker;
            view.setOnClickListener(v -> {
                if (mInfoWindowClickListener != null) {
                    mInfoWindowClickListener.onInfoWindowClick(marker);
                }
            });
            mView.showInfoWindow(view);
        }
    }

    /** For Marker.hideInfoWindow. */
    public void hideInfoWindow() {
        mInfoWindowMarker = null;
        mView.showInfoWindow(null);
    }

    /** The marker whose info window shows, or null. */
    public Marker getInfoWindowMarker() {
        return mInfoWindowMarker;
    }

    List<Marker> markers() {
        return mMarkers;
    }

    boolean isGesturesEnabled() {
        return mUiSettings.mGestures;
    }

    void onTouch(MotionEvent event) {
        if (mMapTouchListener != null) {
            mMapTouchListener.onTouch(event);
        }
    }

    /**
     * A tap at (x, y) px: the topmost marker under it gets the marker click (without a listener, or
     * when it answers false, its info window shows); elsewhere the map click gets the position.
     */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMarkers.get(i);
            if (mView.markerBounds(marker, projection).contains(x, y)) {
                if (mMarkerClickListener == null || !mMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }
}
