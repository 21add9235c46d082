/*
 * Axis formatter that reads each axis value as milliseconds since the epoch and shows only its
 * minutes and seconds, through DateUtils.formatByStyle with the pattern mm:ss.
 */
package com.garriro.hcewallet.mvc.home.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.garriro.hcewallet.utils.DateUtils;

import java.util.Date;

public class TimeTransformer implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is cast to long, which drops any fraction of a millisecond.
        return DateUtils.formatByStyle(new Date((long) value),"mm:ss");
    }
}
