/*
 * Tests the gesture lock from setup to unlocking, and the fingerprint lock on a device without a
 * sensor. Setting a gesture first needs the login password, checked against the MD5 hash stored
 * under old_login_pw. The setting screen then needs the same pattern twice before GestureUtil
 * holds it, and the lock screen checks against that pattern. draw turns pattern point numbers into
 * touch events on the pad's 3x3 grid.
 */
package com.garriro.hcewallet.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.FingerprintLockActivity;
import com.garriro.hcewallet.mvc.account.activity.GestureLockActivity;
import com.garriro.hcewallet.mvc.account.activity.GesturePwSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.ModifyGestureBeforeActivity;
import com.garriro.hcewallet.mvc.account.activity.UserCenterActivity;
import com.garriro.hcewallet.mvc.account.utils.GestureUtil;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.SPUtils;
import org.junit.Test;

/** Set, change and unlock with a gesture; the fingerprint lock without a sensor. */
public class LockTest extends AccountFlow {

    @Test
    public void aGestureIsSetAfterTheLoginPasswordAndUnlocksTheApp() throws Exception {
        loginAsDemo();
        // The check screen compares against this stored hash, so 123456 passes and 654321 is
        // refused.
        new SPUtils().putString("old_login_pw", MD5Util.encodeHeader("123456"));
        ModifyGestureBeforeActivity before = start(ModifyGestureBeforeActivity.class);
        type(before, R.id.et_pw, "654321");
        click(before, R.id.bt_next);
        assertEquals("登录密码错误", lastToast());
        type(before, R.id.et_pw, "123456");
        click(before, R.id.bt_next);
        assertTrue(before.isFinishing());

        GesturePwSettingActivity set = start(GesturePwSettingActivity.class, nextStarted(before));
        // Three points is below the minimum, so the pattern is rejected.
        draw(set, 1, 2, 3);
        assertEquals("至少连接4个点，请重新绘制", lastToast());
        // The first valid pattern only asks for a repeat; it is saved only once the second drawing
        // matches.
        draw(set, 1, 2, 3, 6);
        assertEquals("请再次绘制手势密码", text(set, R.id.tv_gesture_notes));
        draw(set, 1, 2, 3, 6);
        assertEquals("手势密码设置成功", lastToast());
        assertTrue(set.isFinishing());
        assertArrayEquals(new int[]{1, 2, 3, 6}, GestureUtil.getInstance().getGestureAnswer());

        GestureLockActivity lock = start(GestureLockActivity.class);
        // A wrong pattern leaves the lock screen open with a note, while the right one finishes
        // it.
        draw(lock, 1, 5, 9, 8);
        assertEquals("手势密码错误，请重新绘制", text(lock, R.id.tv_gesture_notes));
        assertFalse(lock.isFinishing());
        draw(lock, 1, 2, 3, 6);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void withoutASensorTheFingerprintLockFallsBackToTheLogin() throws Exception {
        loginAsDemo();
        // Opening the user centre turns the stored fingerprint flag off in this sensorless
        // environment.
        new SPUtils().putBoolean("is_fingerprint_open", true);
        start(UserCenterActivity.class);
        assertFalse(new SPUtils().getBoolean("is_fingerprint_open", true));

        FingerprintLockActivity lock = start(FingerprintLockActivity.class);
        assertEquals("设备不支持指纹或未录入指纹", text(lock, R.id.tv_gesture_notes));
        click(lock, R.id.tv_go_to_login);
        // The login is started for a result with the fingerprint extra set, and an OK result
        // finishes the lock screen.
        Intent login = shadowOf(lock).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fingerprint", false));
        shadowOf(lock).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertTrue(lock.isFinishing());
    }

    /** Draws through the points (1-9, row by row) of the screen's gesture pad and lifts the finger. */
    private static void draw(Activity screen, int... points) throws Exception {
        View pad = screen.findViewById(R.id.id_gestureLockViewGroup);
        // The grid is a centred square on the pad's smaller side, and point n sits in column
        // (n-1)%3 and row (n-1)/3. For example, on a 900x1200 pad the cell is 300, left is 0 and
        // top is 150, so point 6 lands at x=750, y=600.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - cell * 3) / 2;
        float top = (pad.getHeight() - cell * 3) / 2;
        for (int i = 0; i < points.length; i++) {
            float x = left + cell * ((points[i] - 1) % 3 + 0.5f);
            float y = top + cell * ((points[i] - 1) / 3 + 0.5f);
            // The first point is a DOWN and the rest are MOVEs, so the pad sees one continuous
            // stroke through every point.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP event ends the stroke so the pad can judge the pattern; its coordinates do not
        // pick a point.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }
}
