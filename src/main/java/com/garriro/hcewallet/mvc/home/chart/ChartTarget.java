/*
 * Integer codes for indicator choices, numbered zero through seven.
 */
package com.garriro.hcewallet.mvc.home.chart;

public interface ChartTarget {
    int MACD=0;
    int KDJ=1;
    int BOLL=2;

    int RSI=3;
    int VR=4;
    int ROC=5;
    int WR=6;
    int CCI=7;

}
