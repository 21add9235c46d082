/*
 * Gives two service rows, each of which opens the phone dialer with a fixed number filled in. The
 * click subscriptions are made in loadData, and each one goes through ClickUtil.sigleClick and is
 * bound to the activity lifecycle.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.utils.ClickUtil;

import rx.functions.Action1;

public class ContactCustomerServiceActivity extends BaseActivity {
    @BindView(R.id.rl_callmi)
    RelativeLayout mRlCallmi;
    @BindView(R.id.rl_call_er)
    RelativeLayout mRlCallEr;

    @Override
    protected void init() {
        setTitle(getString(R.string.account_contact_service));
    }

    @Override
    protected void loadData() {
        ClickUtil.sigleClick(mRlCallmi)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callPhone("10000000001");
                    }
                });
        ClickUtil.sigleClick(mRlCallEr)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callPhone("10000000002");
                    }
                });
    }

    private void callPhone(String p) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission; the user still places the call.
        Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p));
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cantactcustomeerservice;
    }
}
