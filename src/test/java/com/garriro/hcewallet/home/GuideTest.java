/*
 * Drives the first-run guide with synthetic flings, checks that its flipper stops at the last page
 * and steps back one, then checks that the go-to-login button stores a boot count one above the
 * in-memory one and starts the login screen.
 */
package com.garriro.hcewallet.home;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.ViewFlipper;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.activity.GuideActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.SPUtils;
import org.junit.Test;

/** The first-run guide, started by intent (nothing in the app opens it). */
public class GuideTest extends AppTest {

    @Test
    public void swipesThroughThreePagesAndGoesToLogin() throws Exception {
        GuideActivity guide = start(GuideActivity.class);
        ViewFlipper flipper = guide.findViewById(R.id.flipper);
        // Down at x=300 and up at x=100 make a leftward drag; with a negative x velocity it is
        // passed as a fling to the next page.
        MotionEvent right = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0);
        MotionEvent left = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 300, 0);
        guide.onFling(right, left, -1000, 0);
        guide.onFling(right, left, -1000, 0);
        guide.onFling(right, left, -1000, 0);
        // Three flings from page 0 end on index 2, so the third did not wrap back to the first
        // page.
        assertEquals(2, flipper.getDisplayedChild());
        guide.onFling(left, right, 1000, 0);
        assertEquals(1, flipper.getDisplayedChild());

        // Read before the click, so the stored value must be exactly this count plus one.
        int boots = App.mBootCount;
        click(guide, R.id.btn_go_login);
        assertEquals(boots + 1, new SPUtils().getInt("boot_count", 0));
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
