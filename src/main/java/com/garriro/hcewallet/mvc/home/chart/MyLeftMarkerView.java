/*
 * Marker view that shows a float passed to setData, inflating the same layout and text view as the
 * bottom marker.
 */
package com.garriro.hcewallet.mvc.home.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.garriro.hcewallet.R;

public class MyLeftMarkerView extends MarkerView {

    private TextView markerTv;
    private float num;

    public MyLeftMarkerView(Context context) {
        super(context, R.layout.mybuttommarkerview);
        markerTv = (TextView) findViewById(R.id.marker_tv);
        markerTv.setTextSize(10);
    }

    public void setData(float num) {
        this.num = num;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Appending to an empty string gives Java's default float text, so 12.5f shows as 12.5 and
        // the unset value shows as 0.0.
        markerTv.setText(num+"");
    }

}
