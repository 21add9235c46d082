/*
 * Handles JPush broadcasts. Only MESSAGE_RECEIVED does any work: it turns the custom message into
 * a system notification that opens MainActivity and posts a PushMsgEvent with time, title and
 * content on RxBus. NOTIFICATION_RECEIVED reads three extras without using them, and the other
 * actions do nothing. The notification manager is fetched on first use and cached in a field.
 */
package com.garriro.hcewallet.mvc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.rxevent.PushMsgEvent;
import com.garriro.hcewallet.utils.RxBus;

public class MyJpushAcceptReceiver extends BroadcastReceiver {
    private String TAG = "JpushTest";
    private static final int NOTIFICATION_ID_1 = 10012;

    private NotificationManager myManager;
    private Notification myNotification;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (myManager == null) {
            myManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义接收JPush处理通知
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String extra = bundle.getString("cn.jpush.android.EXTRA");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

        }
    }

    private void receivingNotification(Context context, Bundle bundle) {

        String extra = bundle.getString("cn.jpush.android.EXTRA");
        String title = bundle.getString("cn.jpush.android.TITLE");
        String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        String content = bundle.getString("cn.jpush.android.MESSAGE");

        // The extra string is parsed as JSON. time is taken from its "time" key and stays an empty
        // string when parsing gives null or the key is absent.
        JSONObject json = JSONObject.parseObject(extra);
        String time = "";
        if (json != null && json.getString("time") != null) {
            time = json.getString("time");
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // Prefixing with "" turns a null title or content into the text "null" rather than
        // failing.
        mBuilder.setContentTitle("" + title);
        mBuilder.setContentText("" + content);

        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setSmallIcon(R.drawable.icon);
        Intent intent = new Intent(context, MainActivity.class);
        // Every notification uses request code 1 with FLAG_UPDATE_CURRENT, so they all share one
        // PendingIntent whose contents are replaced by the latest intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setAutoCancel(true);//自己维护通知的消失
        myNotification = mBuilder.build();
        // The id is fixed at 10086, so each new message replaces the previous notification instead
        // of adding another.
        myManager.notify(10086, myNotification);
        RxBus.getInstance().post(new PushMsgEvent(time, title, content));


    }
}
