/*
 * Marker view that shows a preformatted time string in a size-10 text view. MyCombinedChart calls
 * setData with the formatted time and then refreshContent, which copies the string into the text.
 */
package com.garriro.hcewallet.mvc.home.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.garriro.hcewallet.R;

public class MyBottomMarkerView extends MarkerView {

    private TextView markerTv;
    private String time;

    public MyBottomMarkerView(Context context) {
        super(context, R.layout.mybuttommarkerview);
        markerTv = (TextView) findViewById(R.id.marker_tv);
        markerTv.setTextSize(10);
    }

    public void setData(String time) {
        this.time = time;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Ignores the entry and shows whatever setData stored last, which is empty text before the
        // first call.
        markerTv.setText(time);
    }

}
