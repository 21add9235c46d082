/*
 * Shows a read-only grid of evidence images: each list entry is loaded by Glide into the shared
 * item_grid_image cell with its delete icon hidden, and tapping a cell opens BigPicActivity with
 * the whole list and the tapped position. Unlike the upload grid, no add cell is appended, so the
 * count equals the list size, and a null list gives 0.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.BigPicActivity;

import java.util.ArrayList;

public class GetEvidenceGvAapter extends BaseAdapter {

    private ArrayList<String> mStringArrayList;
    private Context mContext;
    public GetEvidenceGvAapter(ArrayList<String> stringArrayList, Context context) {
        mStringArrayList=stringArrayList;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        return mStringArrayList != null?mStringArrayList.size():0;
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
        // A new cell is inflated only when no view is offered for reuse; a reused view carries its
        // Holder in the tag.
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
        Glide.with(mContext).load(mStringArrayList.get(position)).thumbnail(0.1f).into(holder.mIvImage);
        // The layout's delete icon is hidden on every bind because this grid only displays images.
        holder.ivDelete.setVisibility(View.GONE);
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigPicActivity.start(mContext,mStringArrayList,position);
            }
        });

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
