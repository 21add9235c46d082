/*
 * Final step of password recovery: the user types a new password twice, can switch each field
 * between masked and plain text, and confirms. On confirm, checkDatas validates the input and
 * stores it in editPass, then ResetPwd sends the MD5 hash of that password with the account and
 * the SMS code forwarded from FindPsw2YzActivity. A zero status shows a success toast and posts a
 * delayed message that closes the screen; any other status shows the server's error message.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hys.utils.MD5Utils;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPsw2YzSetPassActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_pass)
    EditText edit_pass;
    @BindView(R.id.edit_pass_again)
    EditText edit_pass_again;
    @BindView(R.id.image_pass)
    ImageView image_pass;
    @BindView(R.id.image_pass_again)
    ImageView image_pass_again;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private String type;
    private String account;
    private String yzm;
    private String dx_yzm;

    /**
     * Both flags start false, and each tap on an eye icon flips its flag before applying the
     * matching display mode.
     */
    private boolean passFlag=false;
    private boolean passAgainFlag=false;

    private String editPass;

    /**
     * Message 1 is posted two seconds after a successful reset and closes the screen; other
     * message codes are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                finish();
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_psw2_yz_set_pass;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        type=getIntent().getStringExtra("type");
        account=getIntent().getStringExtra("account");
        yzm=getIntent().getStringExtra("yzm");
        dx_yzm=getIntent().getStringExtra("dx_yzm");
    }

    @OnClick({R.id.back, R.id.image_pass, R.id.image_pass_again, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_pass:
                passChange();
                break;
            case R.id.image_pass_again:
                passAgainChange();
                break;
            case R.id.tv_confirm:
                // checkDatas must run first because it sets editPass, which is hashed here; on
                // failure it has already shown a toast and nothing is sent.
                if (checkDatas())
                    ResetPwd( MD5Utils.md5(editPass),account, dx_yzm );
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names; editPass here is the hash, not the typed
     * password.
     */
    private void ResetPwd(String editPass, String account, String dx_yzm) {

        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .ResetPwd(editPass,account,dx_yzm)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Every request error, whatever its cause, shows the same network message
                        // and leaves the screen open for another try.
                        ToastUtils.showLongToast("密码重置失败，请检查网络后重试");
                    }

                    @Override
                    public void onNext(BaseModule<String> moudle) {
                        hideProgress();
                        if (moudle.getStatusCode() == 0) {

                            ToastUtils.showLongToast("密码已重置");
                            // The screen is not closed at once: the handler finishes it when
                            // message 1 arrives 2000 ms later.
                            handler.sendEmptyMessageDelayed(1,2000);
                        } else {
                            ToastUtils.showLongToast(moudle.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty, too
     * short, then mismatch.
     */
    private boolean checkDatas(){
        editPass = edit_pass.getText().toString();
        String passAgain = edit_pass_again.getText().toString();
        boolean success = false;
        if(TextUtils.isEmpty(editPass)){
            ToastUtils.showLongToast("密码不能为空");
        }else if(editPass.length() <= 6){
            ToastUtils.showLongToast("密码长度需要大于6位");
        }else if (!(editPass.equals(passAgain))){
            ToastUtils.showLongToast("两次输入的密码不一样");
        }else{
            success = true;
        }
        return success;
    }
    /**
     * The first tap sets passFlag true, shows the look icon and masks the field; the next tap
     * shows nolook and reveals the text, and so on alternately.
     */
    private void passChange(){
        passFlag = !passFlag ;
        if (passFlag){
            image_pass.setImageResource(R.mipmap.look);
            edit_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            image_pass.setImageResource(R.mipmap.nolook);
            edit_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
    /**
     * Same toggle as passChange, for the confirmation field with its own flag.
     */
    private void passAgainChange(){
        passAgainFlag = !passAgainFlag ;
        if (passAgainFlag){
            image_pass_again.setImageResource(R.mipmap.look);
            edit_pass_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            image_pass_again.setImageResource(R.mipmap.nolook);
            edit_pass_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
