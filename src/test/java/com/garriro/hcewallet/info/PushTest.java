/*
 * Tests that a push message sent as a broadcast with the JPush MESSAGE_RECEIVED action is turned
 * into a system notification. The test sends the broadcast with title, message and extra JSON,
 * runs pending work, then looks the notification up by the id 10086. It checks the notification's
 * title and text, and that its content intent opens MainActivity.
 */
package com.garriro.hcewallet.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.mvc.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A pushed message becomes a notification that opens the main screen. */
public class PushTest extends AppTest {

    @Test
    public void aPushedMessagePostsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "充值到账")
                .putExtra("cn.jpush.android.MESSAGE", "您的100 USDT已到账")
                .putExtra("cn.jpush.android.EXTRA", "{\"time\":\"2024-01-08 10:00:00\"}"));
        // The receiver runs on the main looper, so pending work must finish before the
        // notification can be checked.
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id, so the test fails if the app posts it under a
        // different id.
        Notification n = shadowOf(manager).getNotification(10086);
        assertEquals("充值到账", shadowOf(n).getContentTitle().toString());
        assertEquals("您的100 USDT已到账", shadowOf(n).getContentText().toString());
        // The saved intent is the one the pending intent opens when the notification is tapped.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }
}
