// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a plain line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private static final float TOUCH_DISTANCE = 48f;
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private LineData data;
    private boolean highlightPerDragEnabled;
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private Entry selected;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        selected = null;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    /** This chart neither pans nor zooms, so there is nothing to switch. */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Also ignored. In MPAndroidChart this call switches pinch and double-tap zooming on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setMarkerView(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    private float pixelX(float x) {
        float pad = 16 * density;
        return maxX == minX ? getWidth() / 2f : pad + (x - minX) / (maxX - minX) * (getWidth() - 2 * pad);
    }

    private float pixelY(float y) {
        float pad = 16 * density;
        return maxY == minY ? getHeight() / 2f : getHeight() - pad - (y - minY) / (maxY - minY) * (getHeight() - 2 * pad);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean down = action == MotionEvent.ACTION_DOWN;
        if (data != null && (down || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE && highlightPerDragEnabled)) {
            select(event.getX(), event.getY(), down);
        }
        return true;
    }

    /** Selects the highlightable entry nearest to (x, y); a repeated result is reported again only on a new touch. */
    private void select(float x, float y, boolean always) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = TOUCH_DISTANCE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            if (!sets.get(s).isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                Entry e = sets.get(s).getEntryForIndex(i);
                float distance = (float) Math.hypot(pixelX(e.getX()) - x, pixelY(e.getY()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (!always && best == selected) {
            return;
        }
        selected = best;
        if (best == null) {
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            Highlight highlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (listener != null) {
                listener.onValueSelected(best, highlight);
            }
            if (marker != null) {
                marker.refreshContent(best, highlight);
                marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            }
        }
        invalidate();
    }

    /**
     * Draws only the lines, the point circles, each data set's label as a text legend, the caption
     * and the marker. Unlike MPAndroidChart, it draws no axes, grid lines or value labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(12 * density);
        if (data != null) {
            float legendX = 16 * density;
            for (ILineDataSet set : data.getDataSets()) {
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) {
                        path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                    } else {
                        path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(set.getColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), 3 * density, paint);
                }
                paint.setColor(set.getColor());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), legendX, getHeight() - 4 * density, paint);
                legendX += paint.measureText(set.getLabel()) + 16 * density;
            }
        }
        // The caption has no text until setText is called, so by default nothing is drawn here,
        // whereas MPAndroidChart shows a default description label.
        if (description.getText() != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), description.getX(), description.getY(), paint);
        }
        if (marker != null && selected != null) {
            canvas.save();
            canvas.translate(pixelX(selected.getX()) - marker.getWidth() / 2f, pixelY(selected.getY()) - marker.getHeight());
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
