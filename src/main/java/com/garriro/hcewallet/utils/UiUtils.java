package com.garriro.hcewallet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.activity.C2CDataActivity;
import com.garriro.hcewallet.mvc.BigPicActivity;

import java.util.ArrayList;
import java.util.List;

public class UiUtils {

    /** Session codes (as in CustomerGSONResponseBodyConverter). */
    private static final int TOKEN_EXPIRE = 100001;
    private static final int TOKEN_INVALID = 100002;

    /** Hides the soft keyboard that belongs to the view's window. */
    public static void hideSiftKey(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True for status 0. Any other status but an expired session toasts the server's errorMessage
     * while the screen is still there.
     */
    public static boolean requestResultSucceed(BaseModule<?> module, FragmentActivity activity) {
        int code = module.getStatusCode();
        if (code == 0) {
            return true;
        }
        // An expired session is posted by CustomerGSONResponseBodyConverter, on which BaseActivity
        // opens the login screen.
        if (code != TOKEN_EXPIRE && code != TOKEN_INVALID && activity != null && !activity.isFinishing()) {
            ToastUtils.showShortToast(module.getErrorMessage());
        }
        return false;
    }

    /** Shows the images full screen, starting with the first. */
    public static void startImagePreviewActivity(Context context, List<String> imageUrls) {
        BigPicActivity.start(context, new ArrayList<>(imageUrls), 0);
    }

    /** A C2C ad needs its coin chosen. */
    public static boolean isChooseDealType(String coinName) {
        return check(!TextUtils.isEmpty(coinName), R.string.c2c_choose_coin);
    }

    /** A C2C ad's unit price: a number above 0. */
    public static boolean isPrice(String price) {
        return check(positive(price), R.string.c2c_price_error);
    }

    /** A C2C ad's quantity: a number above 0. */
    public static boolean isNumber(String number) {
        return check(positive(number), R.string.c2c_number_error);
    }

    /** The smallest single trade of an ad: a number above 0. */
    public static boolean isMinValues(String min, String price) {
        return check(positive(min) && positive(price), R.string.c2c_min_error);
    }

    /**
     * The largest single trade of an ad, in money like the smallest (C2CTradeDialog checks the amount typed in CNY
     * against both): not below the smallest one and not above the ad's whole value, price times quantity.
     */
    public static boolean isMaxValues(String max, double min, double price, double number) {
        return check(positive(max) && Double.parseDouble(max) >= min && Double.parseDouble(max) <= price * number,
                R.string.c2c_max_error);
    }

    /** Opens a C2C order's detail. */
    public static void toOrderDataActivity(Context context, int id, int status, int type) {
        Intent intent = new Intent(context, C2CDataActivity.class);
        intent.putExtra("request_order_data_id_key", id);
        intent.putExtra("request_order_data_status_key", status);
        intent.putExtra("request_order_data_type_key", type);
        context.startActivity(intent);
    }

    private static boolean positive(String value) {
        try {
            return Double.parseDouble(value) > 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private static boolean check(boolean ok, int message) {
        if (!ok) {
            ToastUtils.showShortToast(message);
        }
        return ok;
    }
}
