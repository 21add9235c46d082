package com.garriro.hcewallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;

/** Lets the main looper run while the app's background calls to the stand-in backend come back. */
final class Screens {
    private Screens() {
    }

    /** Runs the activity's time for the given milliseconds; returns the next activity it started, if any. */
    static Intent runFor(Activity activity, long millis) throws InterruptedException {
        Intent next = null;
        for (long t = 0; t < millis && next == null; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
