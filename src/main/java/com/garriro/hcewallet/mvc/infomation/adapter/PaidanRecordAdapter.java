/*
 * Binds investment order records, where the status picks the label, the colours and which two
 * times appear. Status 1 shows the creation time and the time elapsed since then. Status 2 shows
 * the start and an end computed from the period in days, and status 3 shows the recorded start and
 * end. The button sends the opposite recast type to the server, and on status code 0 it flips both
 * the label and the bean's type.
 */
package com.garriro.hcewallet.mvc.infomation.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.infomation.bean.PanDanRecordBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.Date;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaidanRecordAdapter extends BaseQuickAdapter<PanDanRecordBean, BaseViewHolder> {
    public PaidanRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Context.getColor(int) exists only from API 23, which is why this method carries the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, final PanDanRecordBean item) {
        Context context = helper.itemView.getContext();
        TextView typeTextView = helper.getView(R.id.adapter_record_type);
        final TextView type = helper.getView(R.id.adapter_record_paidan);
        TextView timeView = helper.getView(R.id.adapter_record_time);
        TextView allTimeView = helper.getView(R.id.adapter_record_alltime);
        TextView timeTextView = helper.getView(R.id.adapter_record_time_text);
        TextView allTimeTextView = helper.getView(R.id.adapter_record_alltime_text);
        // A status other than 1, 2 or 3 skips all three branches, so the labels, colours and times
        // stay as the recycled row had them.
        if (item.getStatus() == 1){
            //排队中
            typeTextView.setText(("排队中"));
            helper.setTextColor(R.id.adapter_record_day, context.getColor(R.color.color_FF2A3765));
            type.setBackgroundResource(R.drawable.paidan_select);
            typeTextView.setTextColor(context.getColor(R.color.color_FF2A3765));
            // A recycled row may still carry the start and end captions of another status.
            timeTextView.setText("");
            allTimeTextView.setText("");
            allTimeView.setText(item.getCreateTime());
            // The elapsed value is the current millis minus the creation millis, minus a further
            // 28,800,000 ms (eight hours), before it is formatted.
            timeView.setText(DateUtils.formatLongTime(new Date().getTime() - DateUtils.getLongsDate(item.getCreateTime()) - 1000 * 60 * 60 * 8));
        }else if (item.getStatus() == 2){
            //排单中
            typeTextView.setText("排单中");
            helper.setTextColor(R.id.adapter_record_day, context.getColor(R.color.color_FF5E86FE));
            type.setBackgroundResource(R.drawable.paidan_select);
            typeTextView.setTextColor(context.getColor(R.color.color_FF5E86FE));
            timeTextView.setText(R.string.pandan_start);
            timeView.setText(item.getStartTime());
            // The (long) cast makes the whole product long. In int arithmetic a 25-day period
            // would already overflow, since 25 × 86,400,000 = 2,160,000,000 exceeds 2,147,483,647.
            // For a 30-day period the end is the start plus 2,592,000,000 ms.
            allTimeView.setText(DateUtils.longToDate(DateUtils.getLongsDate(item.getStartTime()) + (long)item.getPeriod() * 1000 * 60 * 60 *24));
            allTimeTextView.setText(R.string.pandan_end);
        }else if (item.getStatus() == 3){
            //已完成
            typeTextView.setText("已完成");
            helper.setTextColor(R.id.adapter_record_day, context.getColor(R.color.color_FF2A3765));
            type.setBackgroundResource(R.drawable.paidan_select_no);
            typeTextView.setTextColor(context.getColor(R.color.color_FF2A3765));
            timeTextView.setText(R.string.pandan_start);
            timeView.setText(item.getStartTime());
            allTimeTextView.setText(R.string.pandan_end);
            // A missing or empty end time blanks the value, so a recycled row's text is not left
            // behind.
            if (item.getEndTime() == null || item.getEndTime().equals("")){
                allTimeView.setText("");
            }else {
                allTimeView.setText(item.getEndTime());
            }

        }

        // Type 1 shows the end-recast label and type 2 the open-recast label. A recycled row may
        // come disabled, so the button is enabled first; only type 2 at status 3 disables it.
        type.setEnabled(true);
        if (item.getType() == 1){
            type.setText(R.string.end_automatic_recast);
        }else if (item.getType() == 2){
            type.setText(R.string.open_automatic_recast);
            if (item.getStatus() == 2){
                type.setEnabled(true);
            }else if (item.getStatus() == 3){
                type.setEnabled(false);
            }
        }

        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's item and button. A type of 1 sends 2, and any
                // other type sends 1. The request runs on the io scheduler, and the reply is
                // handled on the main thread so onNext can touch the views.
                RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                        .UpdateInvestType(item.getId(),item.getType() == 1 ?2 : 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<BaseModule<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors are dropped, so a failed request leaves the label and the
                            // type unchanged and gives no feedback.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseModule<String> sumbit) {
                                // A non-zero status code also leaves the row untouched.
                                if (sumbit.getStatusCode() == 0){

                                    if (item.getType() == 1){
                                        type.setText(R.string.open_automatic_recast);
                                        // Updating the bean keeps the next click and any later
                                        // rebind consistent with the label just shown.
                                        item.setType(2);
                                    }else if (item.getType() == 2){
                                        type.setText(R.string.end_automatic_recast);
                                        item.setType(1);
                                    }
                                }
                            }
                        });
            }
        });

        // The period is shown with the suffix 天 (days). Amount and income are shown as their
        // numbers print through string concatenation.
        helper.setText(R.id.adapter_record_day, item.getPeriod() + "天");
        helper.setText(R.id.adapter_record_money, item.getAmount() + "");
        helper.setText(R.id.adapter_record_number,item.getIncome() + "");
        helper.setText(R.id.adapter_record_day, item.getPeriod() + "天");

        helper.setText(R.id.adapter_record_day, item.getPeriod() + "天");

    }

}
