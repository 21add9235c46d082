/*
 * Marker view that MyCombinedChart pins to the right edge. It shows the price passed to setData,
 * formatted by StringCheckUtils.formatNumber when refreshContent runs.
 */
package com.garriro.hcewallet.mvc.home.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.utils.StringCheckUtils;

import java.text.DecimalFormat;

public class MyRightMarkerView extends MarkerView {

    private TextView markerTv;
    private float num;
    private DecimalFormat mFormat;

    public MyRightMarkerView(Context context) {
        super(context, R.layout.myrightmarkerview);
        markerTv = (TextView) findViewById(R.id.marker_tv);

        markerTv.setTextSize(10);
    }

    public void setData(float num) {
        this.num = num;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // The entry argument is not read; the stored num is shown, so setData must be called
        // first.
        markerTv.setText(StringCheckUtils.formatNumber(num));
    }

    /**
     * Returns the inherited offset unchanged, so the position comes entirely from the coordinates
     * MyCombinedChart passes to draw.
     */
    @Override
    public MPPointF getOffset() {
        return super.getOffset();
    }
}
