/*
 * Shows image entries from a list of strings and reports taps to a Handler instead of acting on
 * them itself. Tapping an image sends what 100, and tapping the delete control sends what 101.
 * Each message carries the row position as obj, so the Handler's owner decides what to open or
 * remove and must then update the list and notify the adapter. Glide loads each entry string into
 * its image view.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garriro.hcewallet.R;

import java.util.List;

public class SuggestImageAdapter extends RecyclerView.Adapter<SuggestImageAdapter.MyViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private List<String> mDatas;
    private final Context mContext;
    private Handler mHandler;

    public SuggestImageAdapter(Context context, List<String> data, Handler handler) {
        this.mDatas = data;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mLayoutInflater.inflate(R.layout.list_item_account_suggest_img, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        String s = mDatas.get(position);
        // Entries that are app resource URIs get no delete control, and any other entry shows it.
        // The visibility is set on both branches because holders are recycled.
        if (s.contains("android.resource://")) {
            holder.ll_delete.setVisibility(View.GONE);
        } else {
            holder.ll_delete.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(s).into(holder.imageView);

        //设置点击事件
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so the message carries the index
                // as of that bind.
                Message message = new Message();
                message.what = 101;
                message.obj = position;
                mHandler.sendMessage(message);
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = new Message();
                message.what = 100;
                message.obj = position;
                mHandler.sendMessage(message);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as having no items.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        RelativeLayout ll_delete;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            ll = (LinearLayout) view.findViewById(R.id.ll_img_up);
            imageView = (ImageView) view.findViewById(R.id.img_up);
            ll_delete = (RelativeLayout) view.findViewById(R.id.ll_delete);
        }
    }
}
