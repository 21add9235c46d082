package com.garriro.hcewallet.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the wallet tests. */
final class Wallet {
    private Wallet() {
    }

    /** Lays a list out on a phone-sized screen so that its rows are bound. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /** The bound row of a list at position. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The stand-in's available balance of a coin in an account. */
    static double balance(Map<String, Object> account, String coin) {
        Map<?, ?> b = (Map<?, ?>) ((Map<?, ?>) account.get("balances")).get(coin);
        return b == null ? 0 : ((Number) b.get("availableBalance")).doubleValue();
    }
}
