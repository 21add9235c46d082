/*
 * Runs the same authenticate-and-relay flow as the platform variant, but through the support
 * library's FingerprintManagerCompat. That class reports no hardware below Android 6.0, so those
 * devices only ever get the unavailable error. A static CancellationSignal holds the running
 * request, and each new call cancels the previous one before starting.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;

/**
 * 指纹识别（support 库的 FingerprintManagerCompat，6.0 以下视为不可用）
 */
public class FingerprintUtil {

    /**
     * FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE
     */
    private static final int ERROR_HW_UNAVAILABLE = 1;

    /**
     * Support library signal for the request in progress, or null when none is running.
     */
    private static CancellationSignal sCancellationSignal;

    public static boolean isCanFinger() {
        // Looked up on each call from the application context rather than cached.
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(App.getAppContext());
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public static void callFingerPrint(final OnCallBackListener listener) {
        if (!isCanFinger()) {
            // Reported before any onAuthenticationStart, with the local error code and the shared
            // unavailable message.
            listener.onAuthenticationError(ERROR_HW_UNAVAILABLE,
                    App.getAppContext().getString(R.string.account_finger_print_unavailable));
            return;
        }
        cancel();
        sCancellationSignal = new CancellationSignal();
        listener.onAuthenticationStart();
        // Argument order differs from the platform API: flags come before the cancellation signal.
        // The result object is not passed on to the listener.
        FingerprintManagerCompat.from(App.getAppContext()).authenticate(null, 0, sCancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        listener.onAuthenticationError(errMsgId, errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        listener.onAuthenticationHelp(helpMsgId, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        listener.onAuthenticationSucceeded();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        listener.onAuthenticationFailed();
                    }
                }, null);
    }

    /**
     * No-op when nothing is running; the field is cleared so a second call does nothing.
     */
    public static void cancel() {
        if (sCancellationSignal != null) {
            sCancellationSignal.cancel();
            sCancellationSignal = null;
        }
    }

    public interface OnCallBackListener {
        void onAuthenticationStart();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded();
    }
}
