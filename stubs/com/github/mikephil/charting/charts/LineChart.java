// Stand-in for MPAndroidChart's LineChart (the library is not served here): it holds its data and
// settings and draws nothing. Only the members the app calls are here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private boolean dragEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    // Touch, scaling, grid background, zoom, the visible range and its position only affect drawing.
    public void setTouchEnabled(boolean enabled) {}

    public void setScaleEnabled(boolean enabled) {}

    public void setDrawGridBackground(boolean enabled) {}

    public void setPinchZoom(boolean enabled) {}

    public void setVisibleXRangeMaximum(float maxXRange) {}

    public void moveViewToX(float xValue) {}

    public void notifyDataSetChanged() {}
}
