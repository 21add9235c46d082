/*
 * Screen that only shows the activity_checkvoucher layout; it does no setup and loads no data of
 * its own.
 */
package com.garriro.hcewallet.mvc.account.activity;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;

/**
 * 查看凭证
 */

public class CheckVoucherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkvoucher;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }
}
