/*
 * Password prompt for placing an investment. It opens full screen and, on submit, sends the
 * amount, the number of days, the rate value and the MD5-encoded password to AddInvest. An empty
 * password is rejected with a toast, and nothing is sent. A zero status closes the dialog and
 * calls the Callback. A non-zero status or an error shows a toast and leaves the dialog open.
 * Unlike the exchange prompt, it does not check whether a trade password has been set before
 * sending.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 派单页面
 */

public class PasswordDialog extends Dialog {

    @BindView(R.id.dialog_passimg)
    ImageView dialogPassimg;
    @BindView(R.id.dialog_passedi)
    EditText dialogPassedi;
    @BindView(R.id.dialog_passforget)
    TextView dialogPassforget;
    @BindView(R.id.dialog_passbtn)
    TextView dialogPassbtn;
    /**
     * Used for string resources and to start the password reset screen.
     */
    private Context context;
    /**
     * money and day are whole numbers passed straight to the request; this class does not check
     * their range.
     */
    private int money,day;
    private double liyi;
    /**
     * Called without a null check after a successful response, so it must not be null by then.
     */
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public PasswordDialog(@NonNull Context context, @StyleRes int themeResId, int money, int day, double liyi, Callback callback) {
        super(context, themeResId);
        this.context = context;
        this.money=money;
        this.day=day;
        this.liyi=liyi;
        this.callback = callback;
    }

    @Override
    public void show() {
        // super.show() builds the content through onCreate first. The layout params are then
        // changed to fill the screen in both directions.
        super.show();
        WindowManager.LayoutParams peram = this.getWindow().getAttributes();
        peram.width = WindowManager.LayoutParams.MATCH_PARENT;
        peram.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(peram);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        // Must come after setContentView so the ids can be found in the dialog's view tree.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_passimg, R.id.dialog_passforget, R.id.dialog_passbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_passbtn:
                String dialogPassedis = dialogPassedi.getText().toString();
                // An empty password gives a toast and sends nothing.
                if (TextUtils.isEmpty(dialogPassedis)){
                    ToastUtils.showShortToast(context.getString(R.string.please_input_pwd));
                }else {
                    // The string concatenation joins the three values with no separator, so money
                    // 100, day 30 and liyi 1.5 log as "100301.5".
                    Log.d("onViewClicked", "onViewClicked: "+money+day+liyi);
                    // Each tap that gets past the empty check sends its own request, because the
                    // button is not disabled while one is running.
                    setPaidanBtns(money,day,liyi,dialogPassedis);
                }

                break;
            case R.id.dialog_passforget:
                context.startActivity(new Intent(context, ResetTPwSettingActivity.class));
                cancel();
                break;
            case R.id.dialog_passimg:
                cancel();
                break;
        }
    }

    /**
     * The raw password is encoded with MD5Util before it is sent. Network work runs on io, and the
     * observer runs on the main thread so it can show toasts and dismiss the dialog.
     */
    private void setPaidanBtns(int money, int day, double liyi, String dialogPassedis) {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .AddInvest(money,day,liyi, MD5Util.encode(dialogPassedis))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("setPaidanBtns", "AddInvest failed", e);
                        // Shows the exception's message, falling back to its toString when the
                        // message is null, so the toast is never empty. The dialog stays open.
                        ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<String> loginBeanBaseModule) {
                        // Status 0 means the investment was accepted. The dialog is dismissed
                        // first, and then the host is notified through the callback.
                        if (loginBeanBaseModule.getStatusCode()==0){
                            ToastUtils.showShortToast(context.getString(R.string.deal_trade_success));
                            dismiss();
                            callback.setCallback();
                        }else {
                            // For a non-zero status the server's error text is shown and the
                            // dialog stays open for another try.
                            ToastUtils.showShortToast(loginBeanBaseModule.getErrorMessage());
                        }
                    }
                });

    }

    /**
     * Tells the host that the investment succeeded.
     */
    public interface Callback {
        void setCallback();
    }
}
