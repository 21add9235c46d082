/*
 * Turns a chart axis value into an hour label from "00:00" to "24:00" for an MPAndroidChart axis.
 * The float is cut to an int, and each integer from 0 to 24 picks the label at the same index in
 * the array. Any other value gives an empty label, so ticks outside that range show no text.
 */
package com.garriro.hcewallet.mvc.home.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 将坐标值转换为整点时间标签
 */

public class TestAxisValueFormatter  implements IAxisValueFormatter {

    // 坐标标签数组
    private final String[] kennfoods = 
        {
            "00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00",
            "10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00",
            "20:00","21:00","22:00","23:00","24:00"};

    /**
     * Called by the chart for each tick on the axis this formatter is set on; the axis argument is
     * not used.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        
        // Stays empty when no case matches, for example for -3 or 25, so such ticks get a blank
        // label.
        String  lable="";
        // The cast drops the fraction toward zero: 3.7 becomes 3 and gives "03:00", 24.9 gives
        // "24:00", and -0.5 becomes 0 and gives "00:00".
        switch ((int)value) {
            // Each case reads the array at the index equal to its own case value, so the switch
            // acts as a lookup bounded to 0..24.
            case 0:
                lable = kennfoods[0];
                break;
            case 1:
                lable = kennfoods[1];
                break;
            case 2:
                lable = kennfoods[2];
                break;
            case 3:
                lable = kennfoods[3];
                break;
            case 4:
                lable = kennfoods[4];
                break;
            case 5:
                lable = kennfoods[5];
                break;
            case 6:
                lable = kennfoods[6];
                break;
            case 7:
                lable = kennfoods[7];
                break;
            case 8:
                lable = kennfoods[8];
                break;
            case 9:
                lable = kennfoods[9];
                break;
            case 10:
                lable = kennfoods[10];
                break;
            case 11:
                lable = kennfoods[11];
                break;
            case 12:
                lable = kennfoods[12];
                break;
            case 13:
                lable = kennfoods[13];
                break;
            case 14:
                lable = kennfoods[14];
                break;
            case 15:
                lable = kennfoods[15];
                break;
            case 16:
                lable = kennfoods[16];
                break;
            case 17:
                lable = kennfoods[17];
                break;
            case 18:
                lable = kennfoods[18];
                break;
            case 19:
                lable = kennfoods[19];
                break;
            case 20:
                lable = kennfoods[20];
                break;
            case 21:
                lable = kennfoods[21];
                break;
            case 22:
                lable = kennfoods[22];
                break;
            case 23:
                lable = kennfoods[23];
                break;
            // 24 is the highest case and reads the 25th and last array entry, "24:00", so the
            // switch never indexes past the array.
            case 24:
                lable = kennfoods[24];
                break;
        }
        // Returns the matched label, or the empty string when no case matched.
        return lable;
    }
}
