/*
 * Shows the user's bound email or phone, read from App.sUser, on a read-only screen with its own
 * title area in place of the base toolbar. The isEmail extra picks which label and value are
 * shown, and tapping the out view closes the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.model.UserInformationBean;
import com.garriro.hcewallet.utils.ClickUtil;

import rx.functions.Action1;

/**
 * 展现绑定邮箱或者手机的信息
 */
public class BindPhoneEmailShowActivity extends BaseActivity {
    /**
     * The key name matches the one used by BindPhoneEmailSettingActivity; a missing extra reads as
     * false, which shows the phone.
     */
    private static final String IS_SETTING_EMAIL = "isEmail";

    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.et_account_old_num)
    TextView mEtOldPhone;
    @BindView(R.id.activity_bind_bar)
    View mBar;
    @BindView(R.id.activity_bind_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_bind_rl_out)
    RelativeLayout out;

    public static void startThisActivity(Context context, boolean isEmail) {
        Intent intent = new Intent(context, BindPhoneEmailShowActivity.class);
        intent.putExtra(IS_SETTING_EMAIL, isEmail);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // mRlToolbarContainer belongs to BaseActivity and is hidden here, because this layout
        // brings its own title views.
        mRlToolbarContainer.setVisibility(View.GONE);
        // ImmersionBar sets dark status-bar text on this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // The mBar view is shown only on API 19 (KitKat) and above, and removed from the layout
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        }else {
            mBar.setVisibility(View.GONE);
        }

        boolean isEmail = getIntent().getBooleanExtra(IS_SETTING_EMAIL, false);
        UserInformationBean sUser = App.sUser;
        if (isEmail) {
            mTvAccount.setText(R.string.layout_account_email);
            mEtOldPhone.setText(sUser.getEmail());
        } else {
            mTvAccount.setText(R.string.phone);
            mEtOldPhone.setText(sUser.getMobile());
        }

        // Any tap on the out view finishes the activity; unlike the setting screen, this
        // subscription is not bound to the lifecycle.
        ClickUtil.sigleClick(out).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_bind_email_show;
    }

    /**
     * Nothing needs to be injected or loaded, because init reads every value it shows directly
     * from the intent and App.sUser.
     */
    @Override
    protected void inject() {

    }

    @Override
    protected void loadData() {
    }
}
