/*
 * Codes one to five, which ChartManager.getLineData maps to line colors.
 */
package com.garriro.hcewallet.mvc.home.chart;

public interface MalineType {
    int MIN5 =1;
    int MIN10 =2;
    int MIN30 =3;
    int MIN60 =4;
    int MIN120 =5;

}
