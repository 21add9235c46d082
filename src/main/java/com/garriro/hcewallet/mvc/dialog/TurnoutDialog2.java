/*
 * Confirms an outgoing transfer through the In_TransferOut request. It uses the same layout,
 * fields and flow as the other transfer dialog. Tapping yes disables that button and sends all the
 * stored values once. A zero status closes the dialog and finishes the host Activity. An error or
 * a non-zero status also closes the dialog and shows a toast, but the host stays open so the user
 * can start again from there.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TurnoutDialog2 extends Dialog {

    @BindView(R.id.turnout_no)
    TextView turnoutNo;
    @BindView(R.id.turnout_yes)
    TextView turnoutYes;
    /**
     * Must be an Activity, because a successful transfer finishes it.
     */
    private Activity context;
    private double amount;
    private double coinAmount;
    /**
     * All the values are fixed at construction and sent unchanged in a single request; the pay
     * password is not hashed here.
     */
    private String coinName, comment, paypassword, toAddress, validCode;
    private int outType;

    public TurnoutDialog2(@NonNull Activity context, @StyleRes int themeResId, double amount, double coinAmount, String coinName, String comment, int outType, String paypassword, String toAddress, String validCode) {
        super(context, themeResId);
        this.context = context;
        this.amount = amount;
        this.coinAmount = coinAmount;
        this.outType = outType;
        this.coinName = coinName;
        this.comment = comment;
        this.paypassword = paypassword;
        this.toAddress = toAddress;
        this.validCode = validCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_turnout);
        // Binding must come after setContentView so both button ids are found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.turnout_no, R.id.turnout_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.turnout_no:
                dismiss();
                break;
            case R.id.turnout_yes:
                // The button is disabled as soon as it is tapped. Every outcome closes the dialog,
                // so the button is never turned back on here.
                turnoutYes.setEnabled(false);
                TransferOut();
                break;
        }
    }

    //转出提币接口

    private void TransferOut() {
        // The request runs on io, and the observer runs on the main thread so it can dismiss the
        // dialog and show toasts.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .In_TransferOut(amount, coinAmount, coinName, comment, outType, paypassword, toAddress, validCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error the dialog closes with a generic failure toast, and the
                        // exception is logged.
                        dismiss();
                        ToastUtils.showShortToast("转出失败!");
                        Log.e("Error", "In_TransferOut failed", e);
                    }

                    @Override
                    public void onNext(BaseModule<String> teamEntityBaseModule) {
                        // Status 0 closes the dialog, shows a success toast and finishes the host
                        // Activity.
                        if (teamEntityBaseModule.getStatusCode() == 0) {
                            dismiss();
                            ToastUtils.showShortToast("转出成功!");
                            context.finish();
                        } else {
                            // A non-zero status closes the dialog and shows and logs the server's
                            // error message, but the host Activity stays open.
                            dismiss();
                            ToastUtils.showShortToast(teamEntityBaseModule.getErrorMessage());
                            Log.e("Error", teamEntityBaseModule.getErrorMessage());
                        }
                    }
                });
    }

}
