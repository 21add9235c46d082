/*
 * Confirms an outgoing transfer whose details are collected before it opens. Tapping no only
 * closes the dialog. Tapping yes disables that button and sends every stored value once to
 * TransferOut2. A zero status closes the dialog and finishes the host Activity. Any other status,
 * or an error, turns the yes button back on; a non-zero status also closes the dialog, while an
 * error leaves it open.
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

public class TurnoutDialog extends Dialog {


    @BindView(R.id.turnout_no)
    TextView turnoutNo;
    @BindView(R.id.turnout_yes)
    TextView turnoutYes;
    /**
     * The host must be an Activity because a successful transfer finishes it.
     */
    private Activity context;
    private double amount;
    private double coinAmount;
    /**
     * The transfer fields are kept exactly as given and sent in one request. The pay password is
     * passed along as it is, with no hashing in this class.
     */
    private String coinName, comment, paypassword, toAddress, validCode;
    private int outType;

    public TurnoutDialog(@NonNull Activity context, @StyleRes int themeResId, double amount, double coinAmount, String coinName, String comment, int outType, String paypassword, String toAddress, String validCode) {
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
        // The views are bound after setContentView so the no and yes ids can be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.turnout_no, R.id.turnout_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.turnout_no:
                dismiss();
                break;
            case R.id.turnout_yes:
                // The button is disabled before the request so extra taps cannot send a second
                // transfer while this one is running.
                turnoutYes.setEnabled(false);
                TransferOut();
                break;
        }
    }

    //转出提币接口

    private void TransferOut() {
        // Runs on the io scheduler and delivers results on the main thread, where the button state
        // and the toasts can be changed.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .TransferOut2(amount, coinAmount, coinName, comment, outType, paypassword, toAddress, validCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the dialog stays open with yes enabled again. The toast
                        // asks the user to check the transfer records before retrying.
                        turnoutYes.setEnabled(true);
                        ToastUtils.showShortToast("转出失败,请确认转出记录后再试");
                        Log.e("Error", "TransferOut2 failed", e);
                    }

                    @Override
                    public void onNext(BaseModule<String> teamEntityBaseModule) {
                        // Status 0 closes the dialog, shows a success toast and finishes the host
                        // Activity, so the user goes back past the transfer screen.
                        if (teamEntityBaseModule.getStatusCode() == 0) {
                            dismiss();
                            ToastUtils.showShortToast("转出成功!");
                            context.finish();
                        } else {
                            // A rejection turns yes back on but also closes the dialog, and the
                            // server's message is shown and logged.
                            turnoutYes.setEnabled(true);
                            dismiss();
                            ToastUtils.showShortToast(teamEntityBaseModule.getErrorMessage());
                            Log.e("Error", teamEntityBaseModule.getErrorMessage());
                        }
                    }
                });
    }
}
