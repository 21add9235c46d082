/*
 * Lets the user pick a day on year-month-day wheels and reports it as a long value through a
 * listener. The type string sets the role. "start" caps the latest year at the end date's year and
 * opens on the end date. Any other type raises the earliest year to the start date's year and
 * opens on the start date. Without a bound, the range is 2000 to 2100 and the wheels open on
 * today. setUiBeforShow builds the wheels through initData before wiring the buttons.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.ui.time.Type;
import com.garriro.hcewallet.mvc.account.ui.time.WheelTime;
import com.garriro.hcewallet.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeSelectDialog extends BaseDialog<TimeSelectDialog> {

    private OnClickListener mOnClickListener;
    WheelTime wheelTime;
    TextView tvOk, tvCancel;
    View timePicker;
    /**
     * Year-month-day strings split on hyphens; an empty string means there is no bound.
     */
    private String startTime, endTime;
    private String type;

    public TimeSelectDialog(Context context, String start, String end, String type) {
        super(context);
        startTime = start;
        endTime = end;
        this.type = type;
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.layout_account_time_select, null);
        timePicker = v.findViewById(R.id.time_picker);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        return v;
    }

    @Override
    public void setUiBeforShow() {
        initData();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    if (type.equals("start")) {
                        // A start pick goes through DateUtils.getStartOfDate and any other pick
                        // through getEndOfDate, and the result is the value the listener receives.
                        // Neither button dismisses the dialog.
                        mOnClickListener.onOkClick(DateUtils.getStartOfDate(new Date(wheelTime.getLongTime())));
                    } else {
                        mOnClickListener.onOkClick(DateUtils.getEndOfDate(new Date(wheelTime.getLongTime())));
                    }
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancelClick();
                }
            }
        });
    }

    private void initData() {
        // A new WheelTime is bound to the inflated picker view on each call.
        wheelTime = new WheelTime(timePicker, Type.YEAR_MONTH_DAY);
        if (type.equals("start")) {
            // With no end date, the wheels span 2000 to 2100 and open on today.
            if ("".equals(endTime)) {
                setRange(2000, 2100);
                setTime(new Date());
            } else {
                try {
                    String[] split = endTime.split("-");
                    // The month is reduced by one because the wheels take the zero-based month,
                    // the same value setTime reads from Calendar.MONTH.
                    setRange(2000, Integer.parseInt(split[0]));
                    wheelTime.setPicker(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                } catch (Exception e) {
                    setTime(new Date());
                }

            }
        } else {
            if ("".equals(startTime)) {
                setRange(2000, 2100);
                setTime(new Date());
            } else {
                try {
                    String[] split = startTime.split("-");
                    // The start date's year becomes the earliest year that can be chosen.
                    setRange(Integer.parseInt(split[0]), 2100);
                    wheelTime.setPicker(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                } catch (Exception e) {
                    setTime(new Date());
                }
            }

        }

        // The wheels stop at their ends instead of wrapping around.
        setCyclic(false);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * 设置可以选择的时间范围
     *
     * @param StartYear 起始年份
     * @param EndYear   结束年份
     */
    private void setRange(int StartYear, int EndYear) {
        wheelTime.setStartYear(StartYear);
        wheelTime.setEndYear(EndYear);
    }


    /**
     * 设置选中时间
     *
     * @param date 时间
     */
    private void setTime(Date date) {
        // Passes year, zero-based month, day, hour and minute from a Calendar to the wheels; a
        // null date means now.
        int year, month, day, hours, minute;
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        wheelTime.setPicker(year, month, day, hours, minute);
    }


    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    private void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    public interface OnClickListener {
        void onOkClick(long time);

        void onCancelClick();
    }
}
