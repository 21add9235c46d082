/*
 * Lock screen that keeps the app covered until the user draws the stored gesture or signs in
 * again. init gives the lock view the answer saved through GestureUtil and listens for its result.
 * A match closes the screen. A miss shows a red error note and, once MyUtils.countdown(1)
 * completes, restores the prompt and clears the drawn path. The login link starts LoginActivity
 * for a result, and a RESULT_OK coming back also closes this screen; since the back key is
 * swallowed, these are the only ways out.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.ui.GestureLockViewGroup;
import com.garriro.hcewallet.mvc.account.utils.GestureUtil;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.MyUtils;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * 请输入密码界面
 */
public class GestureLockActivity extends BaseActivity {

    @BindView(R.id.id_gestureLockViewGroup)
    GestureLockViewGroup idGestureLockViewGroup;
    @BindView(R.id.tv_gesture_notes)
    TextView tvGestureNotes;
    @BindView(R.id.tv_go_to_login)
    TextView tvGoToLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_gesture_lock;
    }

    @Override
    protected void init() {
        // Hides the toolbar container inherited from BaseActivity so the lock screen has no title
        // bar.
        mRlToolbarContainer.setVisibility(View.GONE);
        // Passed false here, while GesturePwSettingActivity passes true; this screen only compares
        // drawings against the answer set on the next line.
        idGestureLockViewGroup.isFirstSet(false);

        // The answer is the value GesturePwSettingActivity stored through the same GestureUtil
        // singleton, so it is set before the listener can report anything.
        idGestureLockViewGroup.setAnswer(GestureUtil.getInstance().getGestureAnswer());
        idGestureLockViewGroup.setOnGestureLockViewListener(
                new GestureLockViewGroup.OnGestureLockViewListener() {
                    @Override
                    public void onGestureEvent(boolean success) {
                        if (success) {
                            finish();
                        } else {
                            // On a miss the red note and the drawn path stay visible until
                            // waitToNoFinger's countdown completes.
                            tvGestureNotes.setText(R.string.account_contact_draw_error);
                            tvGestureNotes.setTextColor(getResources().getColor(R.color.account_gesture_false));
                            waitToNoFinger();
                        }
                    }

                    // The other callbacks are left empty; this screen reacts only to the match
                    // result.
                    @Override
                    public void onUnmatchedExceedBoundary() {

                    }

                    @Override
                    public void onBlockSelected(int cId) {

                    }

                    @Override
                    public void onFirstSetPattern(boolean isFirstGesture) {

                    }
                });

        tvGoToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GestureLockActivity.this, LoginActivity.class);
                // Marks the login as started from the gesture lock. Request code 0 is not checked
                // in onActivityResult.
                intent.putExtra("gusture", true);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 等待几秒钟后
     */
    private void waitToNoFinger() {
        // Holds the error state until the countdown of 1 completes, then restores the default
        // prompt text and colour and clears the lock view. bindToLifecycle ties the subscription
        // to the activity, so onCompleted does not run against views of a closed screen.
        MyUtils.countdown(1)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        tvGestureNotes.setText(R.string.account_contact_draw_unlock);
                        tvGestureNotes.setTextColor(getResources().getColor(R.color.common_textcolor_primary));
                        idGestureLockViewGroup.resetToNoFinger();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted, so a successful login unlocks just as a matching gesture
        // does; super still receives the result after finish is requested.
        if (resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the lock cannot be dismissed without
        // unlocking or logging in.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
