/*
 * Two static helpers. One puts text on the system clipboard and toasts. The other writes a bitmap
 * as a PNG into the shared Pictures folder and asks the media scanner to index it, toasting
 * success or failure.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 复制地址到剪贴板、把地址二维码保存到相册
 */
public class AddressUtil {

    public static void copyAddress(Context context, String address) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("address", address));
        ToastUtils.showShortToast(R.string.account_address_copied);
    }

    /**
     * The file name is the name plus the current milliseconds. For example, "wallet" gives
     * "wallet_<millis>.png", so repeated saves do not overwrite each other.
     */
    public static void saveAddress(Context context, Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            // Creates the Pictures folder if it is missing. If that fails, the user sees the same
            // failure toast as for a write error.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            out = new FileOutputStream(file);
            // Quality 100 has no effect here because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // The scan request is sent only after the bytes are flushed, so the scanner sees a
            // complete file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showShortToast(R.string.account_address_saved);
        } catch (IOException e) {
            ToastUtils.showShortToast(R.string.account_address_save_failed);
        } finally {
            // out is null when the folder or file could not be opened, so only an opened stream is
            // closed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
