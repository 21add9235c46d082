/*
 * Static connectivity checks against the system ConnectivityManager. isNetworkAvailable uses the
 * application context, isWifiConnected uses a context from the caller, and isNetworkErrThenShowMsg
 * wraps the first with a toast. RetrofitManager's interceptor calls isNetworkAvailable on every
 * request to decide whether to force cached responses.
 */
package com.garriro.hcewallet.utils.httpmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;

public class NetUtil {

    //网络连接判断
    public static boolean isNetworkAvailable() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Needs an active network that is both connected and in the CONNECTED state; a missing
            // service or no active network gives false.
            if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                result = true;
            }
        }
        return result;
    }

    /*
     *判断Wifi是否可用 *
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = null;
            if (mConnectivityManager != null) {
                mWiFiNetworkInfo = mConnectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            }
            // Reports whether Wi-Fi is available, not whether it is connected; a null context, a
            // missing service or no Wi-Fi info gives false.
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * The sense is inverted: true means the network is down and a toast has already been shown.
     */
    public static boolean isNetworkErrThenShowMsg() {
        boolean result = false;
        if (!isNetworkAvailable()) {
            Toast.makeText(App.getAppContext(), App.getAppContext().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            result = true;
        }
        return result;
    }
}
