/*
 * Shows a two-button confirmation dialog: "no" closes it, and "yes" sends an activateUser-style
 * request through the Retrofit service. On a zero status code the app restarts at SplashActivity
 * in a fresh task. The request runs on an io thread and its results arrive on the main thread,
 * where the toasts and the activity start happen. The hosting Activity is kept so the restart
 * Intent can be started from it.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.SplashActivity;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActiviteUserDialog extends Dialog {

    @BindView(R.id.turnout_no)
    TextView turnoutNo;
    @BindView(R.id.turnout_yes)
    TextView turnoutYes;

    /**
     * Hosting Activity, used to start SplashActivity after a successful request.
     */
    private Activity context;

    public ActiviteUserDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activite_user);
        // Binds the annotated views and the click handler to this dialog's content, so it must
        // come after setContentView or the views cannot be found.
        ButterKnife.bind(this);
       
    }

    @OnClick({R.id.turnout_no, R.id.turnout_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.turnout_no:
                dismiss();
                break;
            case R.id.turnout_yes:
                activiteUser();
                break;
        }
    }

    /**
     * Each tap on "yes" starts a new request with no progress indicator, and the dialog is not
     * dismissed here.
     */
    private void activiteUser() {

        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .activiteUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parsing failures end here; server-side rejections
                        // arrive in onNext with a non-zero status code.
                        ToastUtils.showShortToast("激活失败");
                    }

                    @Override
                    public void onNext(BaseModule<String> baseModule) {
                        // Status 0 means success, and NEW_TASK with CLEAR_TASK discards the
                        // existing back stack so SplashActivity becomes the only activity; any
                        // other code shows the server's error message.
                        if (baseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast("匹配成功");
                            Intent intent = new Intent(context, SplashActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(baseModule.getErrorMessage());
                        }
                    }
                });
    }
}
