package com.garriro.hcewallet.mvc.account.ui.time;

/**
 * Which wheels WheelTime shows.
 */
public enum Type {
    YEAR_MONTH_DAY
}
