/*
 * Runs fingerprint authentication through the platform FingerprintManager. isCanFinger checks for
 * hardware and an enrolled finger, callFingerPrint starts a request and relays each platform
 * callback to the caller's listener, and cancel stops the request. One static CancellationSignal
 * tracks the running request, so each new call cancels the previous one first. Below Android 6.0,
 * getManager returns null and callers get an immediate unavailable error.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;

/**
 * 指纹识别（Android 6.0 起的系统 FingerprintManager）
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintMUtil {

    /**
     * Signal of the request in progress, or null when none is running; every caller of this class
     * shares it.
     */
    private static CancellationSignal sCancellationSignal;

    /**
     * @return 设备有指纹硬件并已录入指纹
     */
    public static boolean isCanFinger() {
        FingerprintManager manager = getManager();
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public static void callFingerPrint(final OnCallBackListener listener) {
        // The unavailable case is reported through onAuthenticationError, with no
        // onAuthenticationStart before it.
        if (!isCanFinger()) {
            listener.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE,
                    App.getAppContext().getString(R.string.account_finger_print_unavailable));
            return;
        }
        // Cancelling before replacing the signal stops the earlier request; otherwise that request
        // would keep running with nothing here left to cancel it.
        cancel();
        sCancellationSignal = new CancellationSignal();
        listener.onAuthenticationStart();
        // Passes no crypto object, flags 0 and no handler. The AuthenticationResult is dropped, so
        // onAuthenticationSucceeded carries no data.
        getManager().authenticate(null, sCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                listener.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                listener.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onAuthenticationSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onAuthenticationFailed();
            }
        }, null);
    }

    /**
     * Does nothing when no request is running. Clearing the field makes a repeated cancel a no-op.
     */
    public static void cancel() {
        if (sCancellationSignal != null) {
            sCancellationSignal.cancel();
            sCancellationSignal = null;
        }
    }

    private static FingerprintManager getManager() {
        // Returns null before the service lookup on systems older than Android 6.0, where the
        // fingerprint service is not available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return (FingerprintManager) App.getAppContext().getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public interface OnCallBackListener {
        void onAuthenticationStart();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded();
    }
}
