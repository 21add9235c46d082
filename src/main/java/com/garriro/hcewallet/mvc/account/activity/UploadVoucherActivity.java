/*
 * Shows the same upload layout as UploadEvidenceImgActivity, with no setup and no data loading.
 */
package com.garriro.hcewallet.mvc.account.activity;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;

public class UploadVoucherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadvoucher;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }
}
