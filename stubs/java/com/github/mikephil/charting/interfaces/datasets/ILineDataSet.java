// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a line data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getCircleColor(int index);

    boolean isHighlightEnabled();
}
