/*
 * Stand-in for the AMap SDK (com.amap.api.maps, stood in whole; the served 3dmap draws with native
 * code): MapView, a plain view that keeps its AMap and draws the markers (their icons, or dots)
 * over a plain background: no tiles. A drag pans the camera (when gestures are on), a tap goes to
 * the map (markers, map click), every touch to the map touch listener. The info window is a child
 * view placed above its marker.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "amap_camera";

    private AMap mMap;
    private View mInfoWindow;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** null until MapsInitializer has the privacy policy shown and agreed to. */
    public AMap getMap() {
        if (mMap == null && MapsInitializer.isPrivacyCleared()) {
            mMap = new AMap(this);
        }
        return mMap;
    }

    /** Brings back the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null && getMap() != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mMap != null) {
            CameraPosition c = mMap.getCameraPosition();
            outState.putDoubleArray(STATE_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom});
        }
    }

    /** Nothing runs in the background here (no tiles, no render thread): nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background here: nothing to pause. */
    public void onPause() {
    }

    /** The map goes with its markers; getMap() afterwards gives a new one. */
    public void onDestroy() {
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }
    }

    void showInfoWindow(View view) {
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
        }
        mInfoWindow = view;
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, view.getLayoutParams() instanceof LayoutParams ? view.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Where a marker's icon (or a 16dp dot) lies in the view: its anchor on the marker's point. */
    RectF markerBounds(Marker marker, Projection projection) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = iconOf(marker);
        float w = icon != null ? icon.getWidth() : 16 * mDensity;
        float h = icon != null ? icon.getHeight() : 16 * mDensity;
        MarkerOptions o = marker.getOptions();
        float left = p.x - w * o.getAnchorU();
        float top = p.y - h * o.getAnchorV();
        return new RectF(left, top, left + w, top + h);
    }

    private static Bitmap iconOf(Marker marker) {
        return marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = mMap == null ? null : mMap.getInfoWindowMarker();
        if (mInfoWindow != null && marker != null) {
            RectF icon = markerBounds(marker, mMap.getProjection());
            int w = mInfoWindow.getMeasuredWidth();
            int h = mInfoWindow.getMeasuredHeight();
            int l = (int) (icon.centerX() - w / 2f);
            int t = (int) icon.top - h;
            mInfoWindow.layout(l, t, l + w, t + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        if (mMap == null) {
            return;
        }
        Projection projection = mMap.getProjection();
        mPaint.setColor(Color.rgb(37, 121, 255));
        for (Marker marker : mMap.markers()) {
            RectF r = markerBounds(marker, projection);
            Bitmap icon = iconOf(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, null, r, mPaint);
            } else {
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMap == null) {
            return super.onTouchEvent(event);
        }
        mMap.onTouch(event);
        float x = event.getX();
        float y = event.getY();
        // Only one-finger drags and taps are handled here; pinch zoom, double-tap zoom and
        // rotation, which the SDK's map supports, do nothing in this stub.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging |= Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop;
                if (mDragging && mMap.isGesturesEnabled()) {
                    Point centre = new Point((int) (getWidth() / 2f - (x - mLastX)), (int) (getHeight() / 2f - (y - mLastY)));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMap.getProjection().fromScreenLocation(centre),
                            mMap.getCameraPosition().zoom));
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    mMap.onTap(x, y);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
