// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: one line of points.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int[] circleColors = {color};
    private int fillAlpha = 85;
    private boolean highlightEnabled = true;

    public LineDataSet(List<Entry> entries, String label) {
        // Keeps the list as given, even null, and computes no y range, whereas MPAndroidChart's
        // DataSet replaces a null list with an empty one and computes its minimum and maximum.
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColors(int... colors) {
        circleColors = colors;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getCircleColor(int index) {
        return circleColors[index % circleColors.length];
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
