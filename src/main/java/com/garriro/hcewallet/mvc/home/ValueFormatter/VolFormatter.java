/*
 * Formats trading-volume axis values: each value is divided by the given unit and printed either
 * as a whole number (unit 1) or with two decimals. A zero tick shows a magnitude word instead of a
 * number, chosen once in the constructor from the maximum volume.
 */
package com.garriro.hcewallet.mvc.home.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * des:成交量的y坐标转换
 */

public class VolFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;
    private String volUnit;
    private final int unit;

    /**
     * The unit is both the divisor for every value and the switch between the integer pattern and
     * the two-decimal pattern.
     */
    public VolFormatter(int unit, float volMax) {
        if (unit == 1){
            //保留至整数位
            mFormat = new DecimalFormat("#0");
        }else{
            //保留2位小数
            mFormat = new DecimalFormat("#0.00");
        }
        this.unit = unit;
        this.volUnit = getVolUnit(volMax);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        float v = value / unit;
        // A tick that comes to exactly zero after division shows the magnitude word, for example
        // "万", in place of "0".
        if (v == 0){
            return volUnit;
        }
        return mFormat.format(v);
    }

    public String getVolUnit(float vol){
        // Gives the digit count minus one: 25000 gives 4, so "万"; 300000000 gives 8, so "亿"; 999
        // gives 2, so "手".
        int length = (int) Math.floor(Math.log10(vol));
        String unit = "";
        if (length >= 8){
            unit = "亿";
        }else if (length >= 4){
            unit = "万";
        }else{
            unit = "手";
        }
        return unit;
    }
}
