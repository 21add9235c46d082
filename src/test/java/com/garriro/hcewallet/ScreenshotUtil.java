/*
 * Renders an activity's decor view into an ARGB_8888 bitmap and writes it as a PNG file. A view
 * that has not been laid out gets the display's size and a layout pass first.
 */
package com.garriro.hcewallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Draws an activity's decor view into a Bitmap (needs @GraphicsMode(NATIVE)) and saves it as PNG. */
final class ScreenshotUtil {
    private ScreenshotUtil() {}

    /**
     * Returns the File it was given after creating its parent directory. An IOException comes
     * either from the file stream or from a failed compress.
     */
    static File capture(Activity activity, File out) throws IOException {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // A zero size means the view has not been laid out yet, so the display size is used
        // instead. For example, a 0x0 decor on a 1080x1920 display gives a 1080x1920 bitmap.
        int w = decor.getWidth() > 0 ? decor.getWidth() : dm.widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : dm.heightPixels;
        if (decor.getWidth() == 0) {
            // Measuring with EXACTLY specs and laying out at the origin gives an unlaid view real
            // bounds. Otherwise draw would have nothing to paint.
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress reports failure by returning false instead of throwing, so the false is
            // turned into an exception here. The quality of 100 has no effect on lossless PNG.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IOException("Bitmap.compress failed");
            }
        }
        return out;
    }
}
