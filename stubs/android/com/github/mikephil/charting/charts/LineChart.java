/*
 * Stand-in for MPAndroidChart (not served): LineChart, a plain View that draws the data sets of its
 * LineData as lines, the x axis below with its labels and limit lines, and the left and right
 * y axes with their labels and grid lines. A tap highlights the nearest entry and tells the
 * OnChartValueSelectedListener; a drag pans and a pinch (or a double tap, when enabled) zooms the
 * x axis. Only the members this app calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private static final int LABEL_COUNT = 6;
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description and the legend are never drawn by this stub, even while enabled, unlike
     * MPAndroidChart, which draws both when they are enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    /** in dp */
    private float mExtraLeftOffset, mExtraRightOffset, mExtraBottomOffset;
    private String mNoDataText = "No chart data available.";
    private boolean mDrawBorders, mDrawGridBackground;
    private boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mDoubleTapToZoomEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    /** share of the x range drawn, 0..1, while animateX runs */
    private float mPhaseX = 1f;
    /** x zoom (1: the whole x range fits) and pan in px (0 .. width * (1 - zoom)) */
    private float mZoomX = 1f, mPanX = 0f;
    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final TouchHandler mTouchHandler;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchHandler = new TouchHandler(context);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Drops the data and the highlight. */
    public void clear() {
        setData(null);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public float getExtraLeftOffset() {
        // The left, right and bottom offsets are kept and returned in dp as given, unlike
        // MPAndroidChart, which turns them into pixels when set and so returns pixels.
        return mExtraLeftOffset;
    }

    /** @param offset in dp */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Scaling only ever zooms the x axis here, by pinch or double tap, unlike MPAndroidChart,
        // where this switch turns on zooming of both x and y.
        mScaleEnabled = enabled;
    }

    /** Only the x axis zooms here, so x and y never zoom together: pinch zoom stays off. */
    public void setPinchZoom(boolean enabled) {
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** The chart's own touch handling (taps, drag, zoom); onTouchEvent goes through it too. */
    public View.OnTouchListener getOnTouchListener() {
        return mTouchHandler;
    }

    /** Draws the lines from left to right over the given time, evenly. */
    public void animateX(int durationMillis) {
        animateX(durationMillis, null);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        TimeInterpolator interpolator = easing == null ? new LinearInterpolator() : easing;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        mPhaseX = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchHandler.onTouch(this, event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.rgb(247, 189, 51));
                mPaint.setTextSize(12 * mDensity);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        prepare();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        drawLimitLines(canvas);
        drawHighlight(canvas);
        canvas.restore();
        if (mDrawBorders) {
            stroke(Color.BLACK, 1f, null);
            canvas.drawRect(mContent, mPaint);
        }
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Axis ranges from the data, then the content area from the axes' label sizes and the offsets. */
    private void prepare() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ILineDataSet set : mData.getDataSets()) {
            float[] y = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                y[0] = Math.min(y[0], e.getY());
                y[1] = Math.max(y[1], e.getY());
            }
        }
        // an axis without data sets takes the other one's range
        if (left[0] > left[1]) {
            left = right;
        }
        if (right[0] > right[1]) {
            right = left;
        }
        setRange(mXAxis, xMin, xMax, 0f);
        setRange(mAxisLeft, left[0], left[1], 0.1f);
        setRange(mAxisRight, right[0], right[1], 0.1f);

        float bottom = mExtraBottomOffset * mDensity + 5 * mDensity;
        if (mXAxis.isEnabled() && mXAxis.mDrawLabels) {
            textStyle(mXAxis);
            float widest = 0f;
            for (float v : axisValues(mXAxis, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum)) {
                widest = Math.max(widest, mPaint.measureText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis)));
            }
            bottom += rotatedHeight(widest);
        }
        mContent.set(mExtraLeftOffset * mDensity + yAxisWidth(mAxisLeft), 10 * mDensity,
                getWidth() - mExtraRightOffset * mDensity - yAxisWidth(mAxisRight), getHeight() - bottom);
        mPanX = Math.max(mContent.width() * (1 - mZoomX), Math.min(0f, mPanX));
    }

    /** The app's own minimum and maximum win; otherwise the data's, widened by space (share of the range) at both ends. */
    private static void setRange(AxisBase axis, float min, float max, float space) {
        float range = max - min;
        if (!axis.mCustomAxisMin) {
            axis.mAxisMinimum = min - range * space;
        }
        if (!axis.mCustomAxisMax) {
            axis.mAxisMaximum = max + range * space;
        }
        if (axis.mAxisMaximum - axis.mAxisMinimum <= 0f) {
            axis.mAxisMaximum = axis.mAxisMinimum + 1f;
        }
    }

    /** About LABEL_COUNT label values between from and to, at a step of one significant digit no finer than the granularity. */
    private static List<Float> axisValues(AxisBase axis, float from, float to) {
        double raw = (to - from) / (LABEL_COUNT - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        long digit = Math.round(raw / magnitude);
        double step = (digit > 5 ? 10 : digit) * magnitude;
        if (axis.mGranularity > 0 && step < axis.mGranularity) {
            step = axis.mGranularity;
        }
        axis.mDecimals = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step) - 1e-9);
        List<Float> values = new ArrayList<>();
        for (double v = Math.ceil(from / step) * step; v <= to + step * 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.mDrawLabels) {
            return 0f;
        }
        textStyle(axis);
        float widest = 0f;
        for (float v : axisValues(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            widest = Math.max(widest, mPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return widest + 5 * mDensity;
    }

    private float rotatedHeight(float textWidth) {
        double rad = Math.toRadians(mXAxis.mLabelRotationAngle);
        return (float) (Math.abs(textWidth * Math.sin(rad)) + Math.abs(textHeight() * Math.cos(rad)));
    }

    private float textHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void textStyle(AxisBase axis) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(axis.getTextSize() * mDensity);
    }

    private void stroke(int color, float widthDp, android.graphics.PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(widthDp * mDensity);
        mPaint.setPathEffect(effect);
    }

    private float xPixel(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContent.left + mPanX + (x - mXAxis.mAxisMinimum) / range * mContent.width() * mZoomX;
    }

    private float xValue(float px) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mXAxis.mAxisMinimum + (px - mContent.left - mPanX) / (mContent.width() * mZoomX) * range;
    }

    private float yPixel(float y, YAxis axis) {
        return mContent.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
    }

    private YAxis axisOf(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        List<Float> values = axisValues(axis, axis.mAxisMinimum, axis.mAxisMaximum);
        if (axis.mDrawGridLines) {
            stroke(axis.mGridColor, axis.mGridLineWidth, null);
            for (float v : values) {
                float y = yPixel(v, axis);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        float x = isLeft ? mContent.left : mContent.right;
        if (axis.mDrawAxisLine) {
            stroke(axis.mAxisLineColor, axis.mAxisLineWidth, null);
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (axis.mDrawLabels) {
            textStyle(axis);
            mPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float labelX = isLeft ? x - 5 * mDensity : x + 5 * mDensity;
            for (float v : values) {
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), labelX, yPixel(v, axis) + textHeight() / 3, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        List<Float> values = axisValues(mXAxis, xValue(mContent.left), xValue(mContent.right));
        if (mXAxis.mDrawGridLines) {
            stroke(mXAxis.mGridColor, mXAxis.mGridLineWidth, null);
            for (float v : values) {
                canvas.drawLine(xPixel(v), mContent.top, xPixel(v), mContent.bottom, mPaint);
            }
        }
        if (mXAxis.mDrawAxisLine) {
            stroke(mXAxis.mAxisLineColor, mXAxis.mAxisLineWidth, null);
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        // The labels always go below the content here, unlike MPAndroidChart, whose x axis puts
        // them at the top unless its position is changed.
        if (mXAxis.mDrawLabels) {
            textStyle(mXAxis);
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            for (float v : values) {
                String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
                float x = xPixel(v);
                // the (rotated) label box hangs centred below its tick
                float cy = mContent.bottom + 3 * mDensity + rotatedHeight(mPaint.measureText(label)) / 2;
                canvas.save();
                canvas.rotate(mXAxis.mLabelRotationAngle, x, cy);
                canvas.drawText(label, x, cy - (fm.ascent + fm.descent) / 2, mPaint);
                canvas.restore();
            }
        }
    }

    private void drawData(Canvas canvas) {
        float cutoff = mXAxis.mAxisMinimum + (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * mPhaseX;
        for (ILineDataSet set : mData.getDataSets()) {
            YAxis axis = axisOf(set);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount() && set.getEntryForIndex(i).getX() <= cutoff; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(xPixel(e.getX()), yPixel(e.getY(), axis));
                } else {
                    path.lineTo(xPixel(e.getX()), yPixel(e.getY(), axis));
                }
            }
            stroke(set.getColor(), set.getLineWidth(), null);
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < set.getEntryCount() && set.getEntryForIndex(i).getX() <= cutoff; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPixel(e.getX()), y = yPixel(e.getY(), axis);
                mPaint.setStyle(Paint.Style.FILL);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * mDensity, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, set.getCircleRadius() * mDensity / 2, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getColor());
                    mPaint.setTextSize(9 * mDensity);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    // Point values take the y axis's formatter here, unlike MPAndroidChart, which
                    // formats them with the data set's own value formatter.
                    canvas.drawText(axis.getValueFormatter().getAxisLabel(e.getY(), axis), x, y - 5 * mDensity, mPaint);
                }
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        float pad = 4 * mDensity;
        for (LimitLine l : mXAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float x = xPixel(l.getLimit());
            Path path = new Path();
            path.moveTo(x, mContent.top);
            path.lineTo(x, mContent.bottom);
            stroke(l.getLineColor(), l.getLineWidth(), l.getDashPathEffect());
            canvas.drawPath(path, mPaint);
            if (TextUtils.isEmpty(l.getLabel())) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(l.getTextColor());
            mPaint.setTextSize(l.getTextSize() * mDensity);
            float top = mContent.top + textHeight();
            switch (l.getLabelPosition()) {
                case LEFT_TOP:
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(l.getLabel(), x - pad, top, mPaint);
                    break;
                case RIGHT_TOP:
                    mPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(l.getLabel(), x + pad, top, mPaint);
                    break;
                default:
                    mPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(l.getLabel(), x + pad, mContent.bottom - pad, mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSets().size()) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        float x = xPixel(mHighlight.getX()), y = yPixel(mHighlight.getY(), axisOf(set));
        Path path = new Path();
        if (set.isVerticalHighlightIndicatorEnabled()) {
            path.moveTo(x, mContent.top);
            path.lineTo(x, mContent.bottom);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            path.moveTo(mContent.left, y);
            path.lineTo(mContent.right, y);
        }
        stroke(HIGHLIGHT_COLOR, 1f, set.getDashPathEffectHighlight());
        canvas.drawPath(path, mPaint);
    }

    /**
     * Highlights the entry with the x nearest to the tap (of the data sets there, the one nearest in
     * y) and tells the listener; a tap on the highlighted entry again, or with no entry, clears it.
     */
    private void onTap(float px, float py) {
        Entry best = null;
        int bestSet = -1;
        float xv = xValue(px);
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = best == null ? -1f : Math.abs(e.getX() - xv) - Math.abs(best.getX() - xv);
                if (best == null || dx < 0f || (dx == 0f
                        && Math.abs(yPixel(e.getY(), axisOf(set)) - py) < Math.abs(yPixel(best.getY(), axisOf(sets.get(bestSet))) - py))) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        boolean same = best != null && mHighlight != null && mHighlight.getDataSetIndex() == bestSet
                && mHighlight.getX() == best.getX();
        if (best == null || same) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(best, mHighlight);
            }
        }
        invalidate();
    }

    /** Zooms the x axis by factor around focusX (px), between 1 (all) and 20. */
    private void zoom(float factor, float focusX) {
        // The cap of 20 is this stub's own; MPAndroidChart sets no upper limit on the x zoom by
        // default.
        float zoom = Math.max(1f, Math.min(mZoomX * factor, 20f));
        float anchor = focusX - mContent.left;
        mPanX = anchor - (anchor - mPanX) * zoom / mZoomX;
        mZoomX = zoom;
        pan(0f);
    }

    private void pan(float dx) {
        mPanX = Math.max(mContent.width() * (1 - mZoomX), Math.min(0f, mPanX + dx));
        invalidate();
    }

    private class TouchHandler extends GestureDetector.SimpleOnGestureListener
            implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
        private final GestureDetector mGestures;
        private final ScaleGestureDetector mScale;

        TouchHandler(Context context) {
            mGestures = new GestureDetector(context, this);
            mScale = new ScaleGestureDetector(context, this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!mTouchEnabled || !hasEntries()) {
                return false;
            }
            prepare();
            if (mScaleEnabled) {
                mScale.onTouchEvent(event);
            }
            mGestures.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mDoubleTapToZoomEnabled && mScaleEnabled) {
                zoom(1.4f, e.getX());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // No fling follows, so the chart stops when the finger lifts, unlike MPAndroidChart,
            // where drag deceleration is on by default and the chart keeps sliding.
            if (mDragEnabled && !mScale.isInProgress()) {
                pan(-distanceX);
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoom(detector.getScaleFactor(), detector.getFocusX());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
