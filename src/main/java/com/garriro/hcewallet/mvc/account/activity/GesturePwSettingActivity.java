/*
 * Screen where the user records a new gesture password by drawing it twice. The lock view is
 * switched on with isFirstSet(true). After the first drawing, onFirstSetPattern reports whether it
 * was taken, and the small preview grid mirrors the chosen cells; the second drawing arrives
 * through onGestureEvent. A match stores the answer through GestureUtil (which GestureLockActivity
 * later reads), posts a UserCenterEvent on RxBus and closes the screen. A mismatch or a rejected
 * first drawing shows a message, and waitToNoFinger then resets both grids for a new try.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.ui.GestureLockViewGroup;
import com.garriro.hcewallet.mvc.account.ui.SmallGestureLockViewGroup;
import com.garriro.hcewallet.mvc.account.utils.GestureUtil;
import com.garriro.hcewallet.rxevent.UserCenterEvent;
import com.garriro.hcewallet.utils.MyUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;

import rx.Subscriber;
import rx.functions.Action0;

public class GesturePwSettingActivity extends BaseActivity {

    @BindView(R.id.small_gesture_view)
    SmallGestureLockViewGroup smallGestureView;
    @BindView(R.id.tv_gesture_notes)
    TextView tvGestureNotes;
    @BindView(R.id.id_gestureLockViewGroup)
    GestureLockViewGroup idGestureLockViewGroup;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_gesture_pw_setting;
    }

    @Override
    protected void init() {
        setTitle(R.string.account_gesture_choose);
        idGestureLockViewGroup.isFirstSet(true);

        idGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onFirstSetPattern(boolean firstSet) {
                if (firstSet) {
                    tvGestureNotes.setText(R.string.account_gesture_confirm_password);
                    tvGestureNotes.setTextColor(getResources().getColor(R.color.common_textcolor_primary));

                    // getChoose is read right after the first drawing, so the preview shows the
                    // pattern the user has to repeat.
                    smallGestureView.changeSelectItemMode(idGestureLockViewGroup.getChoose());
                } else {
                    // Rejected first drawing: the tip toast appears at once, and the lock view
                    // clears only after the countdown.
                    ToastUtils.showLongToast(R.string.account_gesture_input_tip);
                    waitToNoFinger();
                }
            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (matched) {
                    ToastUtils.showLongToast(R.string.account_gesture_set_success);
                    // Saved before finish; GestureLockActivity loads this same value from
                    // GestureUtil as the answer to check against.
                    GestureUtil.getInstance().setGestureAnswer(idGestureLockViewGroup.getAnswer());
                    // Posted under code 3 with the text "successful_setgusture"; what happens next
                    // is up to the subscribers on that code.
                    RxBus.getInstance().post(3, new UserCenterEvent("successful_setgusture"));
                    GesturePwSettingActivity.this.finish();
                } else {
                    tvGestureNotes.setText(R.string.account_gesture_set_error);
                    tvGestureNotes.setTextColor(getResources().getColor(R.color.account_gesture_false));
                    // The recorded answer is reset right away on a mismatch, while the drawn path
                    // and the preview stay on screen until waitToNoFinger runs.
                    idGestureLockViewGroup.resetAnswer();
                    waitToNoFinger();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }

            @Override
            public void onBlockSelected(int cId) {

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
        // Same delayed reset as on the lock screen, plus clearing the small preview so it no
        // longer shows the abandoned pattern.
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
                        smallGestureView.reset();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }
}
