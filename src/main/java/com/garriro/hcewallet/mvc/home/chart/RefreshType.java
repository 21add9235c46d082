/*
 * Integer refresh-mode codes, zero to two.
 */
package com.garriro.hcewallet.mvc.home.chart;

public interface RefreshType {
    int REAL_TIME=0;
    int FIVE_SECONDS=1;
    int AUTO_CHANGE=2;
}
