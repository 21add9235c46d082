/*
 * Drives a photo grid where each list entry is either an image path or an empty slot. The page
 * owns the list, listens on RxBus for delete taps, and learns which slot to clear from the index
 * in the event.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.rxevent.RxEventKey;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;

/**
 * 证件照片格子：空串的格子显示“添加照片”，有图的格子显示图片和删除角标。
 * 点删除角标发 CommonRxEvent(UPLOAD_PHOTO_DELETE)，int 为格子序号，由页面清空该格。
 */
public class CharityPhotoShowAdapter extends BaseListAdapter<String> {

    public CharityPhotoShowAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cell is inflated without a parent, so the grid gives it its own layout params.
            convertView = View.inflate(mContext, R.layout.item_grid_image, null);
        }
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
        String path = mList.get(position);
        // TextUtils.isEmpty treats null like an empty string, so both show the add-photo
        // placeholder without a delete mark.
        if (TextUtils.isEmpty(path)) {
            Glide.with(mContext).load(R.drawable.account_feedback_add_a_photo_3).into(ivImage);
            ivDelete.setVisibility(View.GONE);
            // Clearing the listener matters because a recycled cell may still carry the delete
            // handler from a slot that held a photo.
            ivDelete.setOnClickListener(null);
        } else {
            // thumbnail(0.1f) makes Glide show a tenth-size version first while the full image
            // loads.
            Glide.with(mContext).load(path).thumbnail(0.1f).into(ivImage);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonRxEvent event = new CommonRxEvent(RxEventKey.UPLOAD_PHOTO_DELETE);
                    // The index captured at bind time is sent, not the path, so the receiver must
                    // resolve it against the same list that fed this grid.
                    event.setInt(position);
                    RxBus.getInstance().post(event);
                }
            });
        }
        return convertView;
    }
}
