/*
 * Fetches a secret for the signed-in user and shows it both as text and as a QR code image. The
 * user can then copy the secret or carry it on to GoogleVerifyActivity. startThisActivity stores
 * an int "type" that init reads back to choose the title string; onClick passes the same value on
 * unchanged. loadData sends the user's email and mobile to the server, and a reply with status 0
 * fills mGoogleSecret, which keeps the continue button inert until it is set. The close area
 * finishes the activity through a single-click stream that is tied to the activity's lifecycle.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.model.GoogleSecretInfo;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoogleVerifyPreStepActivity extends BaseActivity {

    @BindView(R.id.bt_set)
    Button btSet;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.activity_google_bar)
    View mBar;
    @BindView(R.id.activity_google_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_google_rl_out)
    RelativeLayout out;
    @BindView(R.id.activity_google_tv_title)
    TextView title;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code_copy)
    TextView tvCodeCopy;
    /**
     * This stays null until a reply with status 0 arrives, and while it is null the bt_set branch
     * of onClick does nothing.
     */
    private String mGoogleSecret;
    /**
     * Read from the "type" extra and 0 when the extra is absent; this screen only checks 0 against
     * non-zero, and GoogleVerifyActivity gets the raw value.
     */
    private int mType;

    /**
     * Starting the screen through this method guarantees that the "type" extra init reads has been
     * set.
     */
    public static void startThisActivity(Context context, int type) {
        Intent intent = new Intent(context, GoogleVerifyPreStepActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_verify_pre_step;
    }

    @Override
    protected void init() {
        mType = getIntent().getIntExtra("type", 0);
        // A type of 0 shows banding_google_verify; 1 or any other non-zero value shows
        // modify_google_verify.
        if (mType == 0) {
            title.setText(R.string.banding_google_verify);
        } else {
            title.setText(R.string.modify_google_verify);
        }


        // The base class's toolbar container is hidden, and this layout's own title row with its
        // out area is used in its place.
        mRlToolbarContainer.setVisibility(View.GONE);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The mBar spacer is shown only from KitKat (API 19) onward and is removed on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        // bindToLifecycle ends the click subscription together with the activity's lifecycle, so
        // the Action1 is not kept around after the activity has gone.
        ClickUtil.sigleClick(out)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    @Override
    protected void inject() {

    }

    @Override
    protected void loadData() {
        getGoogleAuthenSecret();
    }

    private void getGoogleAuthenSecret() {
        // With no signed-in user nothing is requested and no progress is shown, so the code views
        // stay empty and bt_set stays inert.
        if (null == App.sUser) return;
        String email = App.sUser.getEmail();
        // A null or empty email or mobile is sent as an empty string, so both request parameters
        // are non-null.
        email = TextUtils.isEmpty(email) ? "" : email;
        String phone = App.sUser.getMobile();
        phone = TextUtils.isEmpty(phone) ? "" : phone;

        showProgress();

        // The request runs on an io thread and its result comes back on the main thread, where the
        // views may be changed; onError and onNext each hide the progress shown above.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getGoogleAuthenSecret(email, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<GoogleSecretInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // A failure shows up only as a short toast of the exception message, and
                        // mGoogleSecret stays null.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<GoogleSecretInfo> module) {
                        hideProgress();
                        checkMoudle(module);
                        GoogleSecretInfo content = module.getContent();
                        // content is read before the status check but is used only when the code
                        // is 0; any other code leaves the text, image and secret untouched here.
                        if (module.getStatusCode() == 0) {
                            mGoogleSecret = content.getSecret();
                            // The same string is kept for onClick and shown in tvCode.
                            tvCode.setText(content.getSecret());
                            //生成二维码
                            Bitmap bitmap = QrCodeUtil.createQrCode(
                                    GoogleVerifyPreStepActivity.this,
                                    content.getUrl(),
                                    DensityUtil.dip2px(GoogleVerifyPreStepActivity.this,211),
                                    DensityUtil.dip2px(GoogleVerifyPreStepActivity.this, 211)
                            );
                            // The image encodes content's url, not the bare secret, and is drawn
                            // as a 211 dp square converted to pixels by DensityUtil.dip2px.
                            ivCode.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * bt_set passes the type and secret to GoogleVerifyActivity and finishes this screen, so going
     * back does not return here; tv_code_copy hands mGoogleSecret to AddressUtil.copyAddress,
     * which gets null if no secret has arrived yet.
     */
    @OnClick({R.id.bt_set, R.id.tv_code_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_set:
                // Until the secret has arrived, a tap on bt_set does nothing.
                if (null == mGoogleSecret) break;
                GoogleVerifyActivity.startThisActivity(this,mType,mGoogleSecret);
                finish();
                break;
            case R.id.tv_code_copy:
                AddressUtil.copyAddress(this, mGoogleSecret);
                break;
        }
    }
}
