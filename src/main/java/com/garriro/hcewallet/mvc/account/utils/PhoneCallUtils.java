/*
 * Opens the dialer prefilled with the number; NEW_TASK lets a context that is not an activity
 * start it.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneCallUtils {

    public static void callPhone(Context context, String phone) {
        //打开拨号界面，由用户自己点击拨出
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
