/*
 * Locks the app behind a fingerprint prompt until the user authenticates or signs in again. Each
 * onResume starts a scan, using the API 23 helper or the older helper depending on SDK level.
 * Success finishes the screen, and failure and help messages appear in the notes text. An error
 * schedules a fresh scan after 30 seconds through the handler. onStop removes pending handler
 * messages and cancels both helpers, so no scan outlives the visible screen. The login link opens
 * the login screen for a result, a RESULT_OK reply also finishes this screen, and the back key is
 * swallowed.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.utils.FingerprintMUtil;
import com.garriro.hcewallet.mvc.account.utils.FingerprintUtil;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;

/*指纹锁*/
public class FingerprintLockActivity extends BaseActivity {

    @BindView(R.id.tv_go_to_login)
    TextView tvGoToLogin;
    @BindView(R.id.tv_gesture_notes)
    TextView tvGestureNotes;

    /**
     * Any message, whatever its contents, restarts the scan. Messages are only ever sent here by
     * the delayed retry after an authentication error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onFingerprintCall();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_fingerprint_lock;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        tvGoToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FingerprintLockActivity.this, LoginActivity.class);
                // The login request carries a fingerprint flag. Its request code 0 is never
                // checked in onActivityResult.
                intent.putExtra("fingerprint", true);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFingerprintCall();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A null token removes every pending message and callback, which cancels a queued
        // 30-second retry.
        handler.removeCallbacksAndMessages(null);
        FingerprintMUtil.cancel();
        FingerprintUtil.cancel();
    }

    private void onFingerprintCall() {
        if (tvGestureNotes != null) {
            tvGestureNotes.setText(getString(R.string.account_finger_print_finger_home_notes));
        }

        // API 23 (M) and later use FingerprintMUtil, and older versions use FingerprintUtil. Both
        // branches handle callbacks the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintMUtil.callFingerPrint(new FingerprintMUtil.OnCallBackListener() {
                @Override
                public void onAuthenticationStart() {
                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    if (tvGestureNotes != null) {
                        tvGestureNotes.setText(errString.toString());
                    }

                    // 30 * 1000 ms is 30 s. The retry goes through the handler so that onStop can
                    // cancel it.
                    handler.sendMessageDelayed(new Message(), 30 * 1000);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {
                    if (tvGestureNotes != null) {
                        tvGestureNotes.setText(helpString.toString());
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (tvGestureNotes != null) {
                        tvGestureNotes.setText(getString(R.string.account_finger_print_fail));
                    }
                }

                @Override
                public void onAuthenticationSucceeded() {
                    // A matching fingerprint simply closes the lock screen and reveals whatever
                    // lies beneath it.
                    FingerprintLockActivity.this.finish();
                }
            });
        } else {
            FingerprintUtil.callFingerPrint(new FingerprintUtil.OnCallBackListener() {
                @Override
                public void onAuthenticationStart() {
                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    if (tvGestureNotes != null) {
                        tvGestureNotes.setText(errString.toString());
                    }

                    handler.sendMessageDelayed(new Message(), 30 * 1000);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {
                    if (tvGestureNotes != null) {
                        tvGestureNotes.setText(helpString.toString());
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (tvGestureNotes != null) {
                        tvGestureNotes.setText(getString(R.string.account_finger_print_fail));
                    }
                }

                @Override
                public void onAuthenticationSucceeded() {
                    FingerprintLockActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply unlocks the screen. A cancelled login leaves the lock screen up.
        if (resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the lock screen cannot be left without
        // authenticating or logging in.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
