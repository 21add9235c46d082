/*
 * String keys for chart periods, each equal to its own constant name.
 */
package com.garriro.hcewallet.mvc.home.chart;

public interface ChartType {
    String LINE="LINE";

    String MINUTE="MINUTE";
    String HOUR="HOUR";
    String DAY="DAY";
    String WEEK="WEEK";
    String MONTH="MONTH";
}
