/*
 * Shows a fixed about screen: init hides the shared toolbar, sets dark status-bar text, indents
 * two note paragraphs taken from string resources, and closes the activity when the out area is
 * tapped. init dereferences the @BindView fields directly, so they must already be filled for the
 * layout returned by getLayoutId.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.utils.ClickUtil;

import rx.functions.Action1;

public class AboutSettingActivity extends BaseActivity {
    @BindView(R.id.activity_about_bar)
    View mBar;
    @BindView(R.id.activity_about_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_about_rl_out)
    RelativeLayout out;
    @BindView(R.id.tv_notes_second)
    TextView tvNotesSecond;
    @BindView(R.id.tv_notes_third)
    TextView tvNotesThird;

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // mBar is made visible only on API 19 and above; on older releases it is GONE, so it takes
        // no space in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        // Two full-width spaces are put in front of each note so that the paragraph starts with a
        // first-line indent.
        tvNotesSecond.setText("　　"+getString(R.string.account_about_newton2));
        tvNotesThird.setText("　　"+getString(R.string.account_about_newton3));
        ClickUtil.sigleClick(out).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                AboutSettingActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_about_setting;

    }

}
