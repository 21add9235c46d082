package com.garriro.hcewallet.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.common.SPKEY;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.rxevent.RxEventKey;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Base of the app's screens: a toolbar area (title, right icon or text, bottom line) above the
 * screen's own layout. onCreate runs inject(), binds the views, initToolbar(), init() and
 * loadData() in that order. An expired session (CommonRxEvent TOKEN_EXPIRE) leads to the login
 * screen.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected RelativeLayout mRlToolbarContainer;
    protected Toolbar mToolbar;
    protected TextView mTitle;
    protected View mTitleLine;
    protected ImageView mIvRight;
    protected TextView mTv_right_text;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mRlToolbarContainer = (RelativeLayout) findViewById(R.id.base_toolbar_container);
        mToolbar = (Toolbar) findViewById(R.id.base_toolbar);
        mTitle = (TextView) findViewById(R.id.base_title);
        mTitleLine = findViewById(R.id.base_title_line);
        mIvRight = (ImageView) findViewById(R.id.base_iv_right);
        mTv_right_text = (TextView) findViewById(R.id.base_tv_right_text);
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        App.push(this);
        listenTokenExpired();
        inject();
        ButterKnife.bind(this);
        initToolbar();
        init();
        loadData();
    }

    protected abstract int getLayoutId();

    /** Creates what init() needs before the views are bound; nothing by default. */
    protected void inject() {
    }

    protected abstract void init();

    protected void loadData() {
    }

    /** The navigation icon goes back. Subclasses may add a menu after calling super. */
    protected void initToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** setTitle(int) ends here too, so both forms show in the toolbar title. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    protected void setRightIvIcon(int resId) {
        mIvRight.setImageResource(resId);
        mIvRight.setVisibility(View.VISIBLE);
    }

    protected void setRightMenuText(String text) {
        mTv_right_text.setText(text);
        mTv_right_text.setVisibility(View.VISIBLE);
    }

    protected void setRightMenuClick(View.OnClickListener listener) {
        mTv_right_text.setOnClickListener(listener);
    }

    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void startActivityAndFinish(Class<?> clazz) {
        startActivity(clazz);
        finish();
    }

    /**
     * The payload for status 0. Any other status gives null; its errorMessage is toasted, except
     * for an expired session, which the TOKEN_EXPIRE listener handles.
     */
    protected <T> T checkMoudle(BaseModule<T> module) {
        return UiUtils.requestResultSucceed(module, this) ? module.getContent() : null;
    }

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.core_loading));
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Posted by checkMoudle (and CustomerGSONResponseBodyConverter) for status 100001/100002.
     * Every open screen hears it; the first one clears the token, so the others do nothing, and
     * opens the login screen in place of the whole task.
     */
    private void listenTokenExpired() {
        RxBus.getInstance().toObservable(CommonRxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CommonRxEvent>bindToLifecycle())
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent event) {
                        if (event.getType() != RxEventKey.TOKEN_EXPIRE || TextUtils.isEmpty(App.mToken)) {
                            return;
                        }
                        App.mToken = "";
                        new SPUtils().delete(SPKEY.LOGIN_TOKEN);
                        ToastUtils.showShortToast(R.string.core_relogin);
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        intent.putExtra("isForcequit", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        App.pop(this);
        super.onDestroy();
    }
}
