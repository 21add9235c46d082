package com.garriro.hcewallet.mvc.account.ui.time;

import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Date wheels (year, month, day) built into the given container, which must be a LinearLayout.
 * Months are 0-based as in Calendar; the day wheel follows the chosen month's length.
 */
public class WheelTime {

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private boolean mCyclic = true;
    /** Time of day kept from setPicker(year, month, day, hours, minute). */
    private int mHours;
    private int mMinute;

    /**
     * @param view the empty container the wheels are added to
     * @param type the wheels to show; YEAR_MONTH_DAY is the only one
     */
    public WheelTime(View view, Type type) {
        LinearLayout container = (LinearLayout) view;
        container.setOrientation(LinearLayout.HORIZONTAL);
        mYear = addWheel(container);
        mMonth = addWheel(container);
        mDay = addWheel(container);
        mMonth.setMinValue(0);
        mMonth.setMaxValue(11);
        mMonth.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.valueOf(value + 1);
            }
        });
        mDay.setMinValue(1);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);
    }

    private static NumberPicker addWheel(LinearLayout container) {
        NumberPicker wheel = new NumberPicker(container.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setStartYear(int startYear) {
        mStartYear = startYear;
    }

    public void setEndYear(int endYear) {
        mEndYear = endYear;
    }

    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0);
    }

    /**
     * Selects the date (month 0-based); hours and minute are kept for getLongTime. Call after
     * setStartYear/setEndYear: the year is held within that range.
     */
    public void setPicker(int year, int month, int day, int hours, int minute) {
        mYear.setMinValue(mStartYear);
        mYear.setMaxValue(mEndYear);
        mYear.setWrapSelectorWheel(mCyclic);
        mYear.setValue(year);
        mMonth.setValue(month);
        updateDayRange();
        mDay.setValue(day);
        mHours = hours;
        mMinute = minute;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        mYear.setWrapSelectorWheel(cyclic);
        mMonth.setWrapSelectorWheel(cyclic);
        mDay.setWrapSelectorWheel(cyclic);
    }

    /**
     * The chosen date, in milliseconds.
     */
    public long getLongTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue(), mDay.getValue(), mHours, mMinute);
        return calendar.getTimeInMillis();
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue(), 1);
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDay.setWrapSelectorWheel(mCyclic);
    }
}
