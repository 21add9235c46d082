/*
 * Shows one team member per row with a masked user name, the member's own buy total and team buy
 * total, and opens FriendsActivity for that member's user id when the row is tapped.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.FriendsActivity;
import com.garriro.hcewallet.mvc.model.TeamsBean;

public class InviteFriendAdapter extends BaseQuickAdapter<TeamsBean, BaseViewHolder> {

    public InviteFriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamsBean item) {
        Context context = helper.itemView.getContext();
       String mobiel  = item.getUserName();
        // The name is split at indexes 3 and 7 and the middle four characters are masked;
        // replaceAll reads '.' as a regex for any character, so 12345678901 becomes 123****8901.
        // The name must hold at least seven characters for these substrings.
        String start = mobiel.substring(0,3);
        String middle = mobiel.substring(3,7);
        String end = mobiel.substring(7,mobiel.length());
        middle = middle.replaceAll(".","*");
        String address= start+middle+end;
        ImageView mImage_icon = helper.getView(R.id.image_icon);
       TextView  mInvitefriend_type = helper.getView(R.id.invitefriend_type);
        TextView mInvitefriend_num = helper.getView(R.id.invitefriend_num);

        helper.setText(R.id.invitefriend_address,address);
        mInvitefriend_type.setText(item.getMyBuySum()+"");
        mInvitefriend_num.setText(item.getTeamBuySum()+"");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(helper.itemView.getContext(), FriendsActivity.class);
                // The member's id is passed as the extra uid.
                mIntent.putExtra("uid",item.getUserId());
                helper.itemView.getContext().startActivity(mIntent);
            }
        });


    }
}
