// Stand-in for the picker activities of com.yuyh.library.imgsel (ImageSelector 2.0.x), written from this app's calls.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Window-less activity that starts the system gallery (ACTION_PICK) or camera
 * (ACTION_IMAGE_CAPTURE), saves the image as a file in the cache directory, optionally
 * centre-cropped to an aspect ratio and scaled to an output size, and returns its path under
 * "result": as a one-item list for the gallery, as a string for the camera.
 */
public class ISPickActivity extends Activity {
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_CROP = "crop";
    private static final int REQUEST_PICK = 1;

    public static Intent newIntent(Context context, boolean camera, int[] crop) {
        return new Intent(context, ISPickActivity.class)
                .putExtra(EXTRA_CAMERA, camera)
                .putExtra(EXTRA_CROP, crop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent picker = getIntent().getBooleanExtra(EXTRA_CAMERA, false)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(picker, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try {
                boolean camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
                String path = save(camera, data);
                Intent result = new Intent();
                if (camera) {
                    result.putExtra("result", path);
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(path);
                    result.putStringArrayListExtra("result", paths);
                }
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private String save(boolean camera, Intent data) throws IOException {
        int[] crop = getIntent().getIntArrayExtra(EXTRA_CROP);
        File file = File.createTempFile("imgsel", ".jpg", getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            if (!camera && crop == null) {
                copy(data, out);
            } else {
                // With no EXTRA_OUTPUT given, the camera app returns only a small thumbnail bitmap
                // under "data", so camera images here are thumbnail-sized, whereas ImageSelector
                // has the camera write a full-size file.
                Bitmap bitmap = camera ? (Bitmap) data.getParcelableExtra("data") : decode(data);
                if (bitmap == null) {
                    throw new IOException("No image returned");
                }
                if (crop != null) {
                    bitmap = crop(bitmap, crop);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } finally {
            out.close();
        }
        return file.getPath();
    }

    private void copy(Intent data, OutputStream out) throws IOException {
        InputStream in = openPicked(data);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
    }

    private Bitmap decode(Intent data) throws IOException {
        InputStream in = openPicked(data);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    private InputStream openPicked(Intent data) throws IOException {
        if (data.getData() == null) {
            throw new IOException("No image returned");
        }
        InputStream in = getContentResolver().openInputStream(data.getData());
        if (in == null) {
            throw new IOException("Cannot open " + data.getData());
        }
        return in;
    }

    /**
     * Cuts the largest centred part with aspect crop[0]:crop[1] and scales it to crop[2] x crop[3].
     */
    private static Bitmap crop(Bitmap bitmap, int[] crop) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width * crop[1] > height * crop[0]) {
            width = height * crop[0] / crop[1];
        } else {
            height = width * crop[1] / crop[0];
        }
        Bitmap part = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(part, crop[2], crop[3], true);
    }
}
