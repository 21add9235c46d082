/*
 * Shows one team member per row with a masked mobile number and the member's own and team
 * achievement figures; the row click listener does nothing.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.UserMyTeamBean;

public class InviteFriendAdapter2 extends BaseQuickAdapter<UserMyTeamBean.UserMyTeamData, BaseViewHolder> {
    /**
     * address is rebuilt on every bind and only carries the masked text from this bind to setText.
     */
    private String address;
    public InviteFriendAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMyTeamBean.UserMyTeamData item) {
        Context context = helper.itemView.getContext();
        String mobiel  = item.getMobile();
        // A non-null mobile keeps its first three characters and everything from index 8 on, with
        // four stars between, so 12345678901 shows as 123****901; it must hold at least eight
        // characters. A null mobile shows an empty address.
        if (mobiel != null) {
            String start = mobiel.substring(0, 3);
            String end = mobiel.substring(8);
            address = start + "****" + end;
        }else {
            address = "";
        }
        ImageView mImage_icon = helper.getView(R.id.image_icon);
        TextView  mInvitefriend_type = helper.getView(R.id.invitefriend_type);
        TextView mInvitefriend_num = helper.getView(R.id.invitefriend_num);

        helper.setText(R.id.invitefriend_address,address);
        mInvitefriend_type.setText(item.getMyAchievement()+"");
        mInvitefriend_num.setText(item.getMyTeamAchievement()+"");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }
}
