/*
 * Checks the user's login password before opening the gesture password setup screen. The "type"
 * intent extra chooses the title: 1, the default, for modify and 0 for set; any other value leaves
 * the title unchanged. Tapping next trims the input and toasts if it is empty. Otherwise it
 * compares the MD5Util.encodeHeader hash with the value stored under "old_login_pw". On a match it
 * opens GesturePwSettingActivity and closes this screen; on a mismatch it shows an error toast.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;

public class ModifyGestureBeforeActivity extends BaseActivity {

    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.et_pw)
    EditText etPw;
    private SPUtils mSPUtils;

    @Override
    protected void inject() {
        // The click listener reads the stored hash through this instance.
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        // A missing extra counts as 1, so the screen shows the modify title by default.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                //修改密码
                setTitle(R.string.account_gesture_modify_password);
                break;
            case 0:
                //设置密码
                setTitle(R.string.account_gesture_set_password);
                break;
        }


        initListener();
    }

    private void initListener() {
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, and "  abc " is checked as
                // "abc".
                String strPw = etPw.getText().toString().trim();
                if (TextUtils.isEmpty(strPw)) {
                    ToastUtils.showLongToast(R.string.account_setting_password_empty);
                    return;
                }

                // equals is called on the computed hash, so a null stored value compares as false
                // and shows the error toast.
                if (MD5Util.encodeHeader(strPw).equals(mSPUtils.getString("old_login_pw"))) {
                    startActivity(GesturePwSettingActivity.class);
                    // Finishing here keeps this check out of the back stack, so pressing back from
                    // the setup screen does not return to it.
                    finish();
                } else {
                    ToastUtils.showLongToast(R.string.account_setting_password_error);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_modify_gesture_before;
    }
}
