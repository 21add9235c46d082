/*
 * Feeds a grid of evidence images for UploadEvidenceImgActivity: each list entry becomes a cell
 * loaded by Glide, and while fewer than three images are held one extra add-photo cell is appended
 * at the end. Tapping the add cell calls the activity's addPhotos, and tapping an image cell calls
 * removePhoto with that cell's position, so the activity owns the list and must refresh the
 * adapter after changing it. The context passed in must be that activity, since both taps cast it.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.UploadEvidenceImgActivity;

import java.util.ArrayList;

public class DynamicGvAapter extends BaseAdapter {

    private ArrayList<String> mStringArrayList;
    private Context mContext;
    public DynamicGvAapter(ArrayList<String> stringArrayList, Context context) {
        mStringArrayList=stringArrayList;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        // Three is the cap: with 2 images the count is 3 and position 2 is the add cell; with 3
        // images the count stays 3 and no add cell is shown. A null list gives 0 cells.
        int count;
        if (mStringArrayList != null)
        {
            if (mStringArrayList.size()<3)
            {
                count=mStringArrayList.size()+1;//显示一个添加图片
            }
            else
            {
                count=mStringArrayList.size();//不显示添加图片
            }
        }else
            {
                count=0;
            }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView==null)
        {
            convertView=View.inflate(mContext, R.layout.item_grid_image,null);
            holder=new Holder(convertView);
            holder.mIvImage=(ImageView)convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        }else
            {
                holder=(Holder)convertView.getTag();
            }

        // Only the last position is the add cell, and only while the list holds fewer than three
        // entries; with a full list the last cell is a normal image.
        if (position==getCount()-1&&mStringArrayList.size() < 3)
        {
            //這是添加圖片，
            Glide.with(mContext).load(R.drawable.account_feedback_add_a_photo_3).into(holder.mIvImage);//这是添加按钮
            holder.ivDelete.setVisibility(View.GONE);
            holder.mIvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     ((UploadEvidenceImgActivity)mContext).addPhotos();
                }
            });
        }else
            {
                //这是請求到的線上圖片
                Glide.with(mContext).load(mStringArrayList.get(position)).thumbnail(0.1f).into(holder.mIvImage);
                holder.ivDelete.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so a recycled cell hands removePhoto its
                // current position rather than the one it had before. The click target is the
                // image itself, not the delete icon.
                holder.mIvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((UploadEvidenceImgActivity)mContext).removePhoto(position);
                    }
                });
            }
        return convertView;
    }

    static class Holder
    {
        private ImageView mIvImage,ivDelete;
        public Holder(View itemView)
        {
            mIvImage=(ImageView)itemView.findViewById(R.id.iv_image);
            ivDelete=(ImageView)itemView.findViewById(R.id.iv_delete);
        }
    }
}
