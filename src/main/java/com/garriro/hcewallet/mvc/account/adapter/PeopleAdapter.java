/*
 * Shows a list of recIntegrListSingleBean entries, each as a single TextView holding its
 * integration value. The holder records the view's default background and text colours; each bind
 * resets the view to them before applying highlights. Red marks values above 1000, and green marks
 * the signed-in user, winning over red. Tapping a value opens ShareFriendTwoActivity with that
 * entry's user id and integration.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.ShareFriendTwoActivity;
import com.garriro.hcewallet.mvc.model.recIntegrListSingleBean;

import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter <PeopleAdapter.ViewHolder>{
    Context context;
    List<recIntegrListSingleBean> mList;
    @NonNull
    @Override
    public PeopleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the RecyclerView's layout parameters are not applied to
        // the row's root view.
        View view= LayoutInflater.from(context).inflate(R.layout.sharpeoples,null);

        PeopleAdapter.ViewHolder viewHolder=new PeopleAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleAdapter.ViewHolder viewHolder, final int i) {
        // The value is cast to int for display. If getIntegration returns a fractional type, the
        // fraction is dropped: 1000.9 shows as 1000 yet still passes the above-1000 check below.
        viewHolder.tv_pro_num.setText(""+(int)mList.get(i).getIntegration());
        // Restores the defaults captured by the holder, so a reused holder does not keep the red
        // or green styling of an earlier row.
        viewHolder.tv_pro_num.setBackground(viewHolder.defaultBackground);
        viewHolder.tv_pro_num.setTextColor(viewHolder.defaultTextColors);
        if(mList.get(i).getIntegration()>1000){
            viewHolder.tv_pro_num.setBackgroundResource(R.drawable.shape_red_text);
            viewHolder.tv_pro_num.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Applied after the red check, so the current user's row is green even above 1000.
        // Integer.parseInt throws NumberFormatException if the user id string is not numeric.
        if(Integer.parseInt(mList.get(i).getUserId())== App.sUser.getId()){
            viewHolder.tv_pro_num.setBackgroundResource(R.drawable.shape_green_text);
            viewHolder.tv_pro_num.setTextColor(context.getResources().getColor(R.color.white));
        }
        // The listener reads mList at position i when tapped, so it uses whatever entry occupies
        // that index at that moment.
        viewHolder.tv_pro_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ShareFriendTwoActivity.class);
                intent.putExtra("userId",mList.get(i).getUserId());
                intent.putExtra("integration",(int)mList.get(i).getIntegration());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public PeopleAdapter(Context context,List<recIntegrListSingleBean> mid){
        this.context=context;
        this.mList=mid;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pro_num;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;
        /**
         * Captures the text view's original background and text colours once per holder, for the
         * reset done in onBindViewHolder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_pro_num=(TextView) itemView.findViewById(R.id.tv_pro_num);
            defaultBackground=tv_pro_num.getBackground();
            defaultTextColors=tv_pro_num.getTextColors();
        }
    }
}
