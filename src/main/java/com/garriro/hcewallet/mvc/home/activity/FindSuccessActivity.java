/*
 * Final screen after a successful password reset. It only sets up the status bar and closes when
 * either of its two clickable views is tapped.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;

/**
 * 找回密码成功
 */

public class FindSuccessActivity extends BaseActivity {

    @BindView(R.id.find_success_tab)
    View findSuccessTab;
    @BindView(R.id.find_success_finish)
    RelativeLayout findSuccessFinish;
    @BindView(R.id.find_success_btn)
    TextView findSuccessBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_success;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The find_success_tab view is shown on KitKat (API 19) and later and hidden on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findSuccessTab.setVisibility(View.VISIBLE);
        } else {
            findSuccessTab.setVisibility(View.GONE);
        }
    }

    /**
     * Empty: this screen has no data to load.
     */
    @Override
    protected void loadData() {

    }


    /**
     * Both the close area and the button simply finish this activity.
     */
    @OnClick({R.id.find_success_finish, R.id.find_success_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_success_finish:
                finish();
                break;
            case R.id.find_success_btn:
                finish();
                break;
        }
    }
}
