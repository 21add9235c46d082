package com.garriro.hcewallet.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the wallet tests. */
final class Wallet {
    private Wallet() {
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
