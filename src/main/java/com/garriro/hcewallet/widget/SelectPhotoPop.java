/*
 * Slides up a full-screen popup, anchored to the bottom of preView, that offers camera capture,
 * picking one image from the album, or cancel. Either image action first checks the storage and
 * camera permissions. It then opens the image-selector library's activity with a request code, so
 * the chosen image arrives in the host Activity's result callback and not here. The constructor
 * also sets Glide as the library's global image loader.
 */
package com.garriro.hcewallet.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garriro.hcewallet.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectPhotoPop implements View.OnClickListener {

    /**
     * The host Activity matches these codes in its activity-result handling to tell a captured
     * photo from an album pick.
     */
    public static final int RESULT_TAKE_PHOTO = 3841;
    public static final int RESULT_SELECT_PHOTO = 3842;
    private String[] EXTERNAL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private Activity context;
    private View preView;
    private PopupWindow popupWindow;

    public SelectPhotoPop(Activity context, View preView) {
        this.context = context;
        this.preView = preView;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_photo_layout, null);
        TextView tvTakePhoto = view.findViewById(R.id.take_photo);
        TextView tvPhotoAlbum = view.findViewById(R.id.photo_album);
        TextView tvCancel = view.findViewById(R.id.cancel);
        tvTakePhoto.setOnClickListener(this);
        tvPhotoAlbum.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.photo_select_anim);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setOutsideTouchable(true);


        // ISNav is a singleton, so each new popup replaces the global loader, here with a
        // Glide-based one.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    public void show() {
        // Skips showing once the activity is finishing, so no window is attached to an activity
        // that is going away.
        if (context != null && !context.isFinishing()) {
            popupWindow.showAtLocation(preView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                if(!requestPermission()){
                    return;
                }
                // The camera result is cropped to a 1:1 aspect at 200x200.
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true)
                        .cropSize(1, 1, 200, 200)
                        .build();
                ISNav.getInstance().toCameraActivity(context, config, RESULT_TAKE_PHOTO);
                dismiss();
                break;
            case R.id.photo_album:
                if(!requestPermission()){
                    return;
                }
                // One image only, with cropping turned off.
                ISListConfig listConfig = new ISListConfig.Builder()
                        .needCrop(false)
                        .multiSelect(false)
                        .maxNum(1)
                        .cropSize(1, 1, 200, 200)
                        .build();

                ISNav.getInstance().toListActivity(context, listConfig, RESULT_SELECT_PHOTO);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * When any permission is missing, EasyPermissions asks for it with request code 1008, and the
     * result goes to the Activity's permission callback. The caller then returns and leaves the
     * popup open, so the user has to tap again once permission is granted.
     */
    private boolean requestPermission() {
        if (!EasyPermissions.hasPermissions(context, EXTERNAL_PERMISSION)) {
            EasyPermissions.requestPermissions(context, context.getString(R.string.camera_permission_tips),
                    1008, EXTERNAL_PERMISSION);
            return false;
        }
        return true;
    }
}
