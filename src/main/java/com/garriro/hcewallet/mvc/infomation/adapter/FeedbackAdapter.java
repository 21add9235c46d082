/*
 * Renders a feedback chat log in which each UserChatLogListBean becomes either a robot bubble or a
 * bubble of the signed-in user, chosen by the sender id. Both bubble layouts exist in every row,
 * and binding shows one and hides the other. The phone label is filled from App.sUser, not from
 * the item, so it shows the same masked name on every row.
 */
package com.garriro.hcewallet.mvc.infomation.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.UserChatLogListBean;

public class FeedbackAdapter extends BaseQuickAdapter<UserChatLogListBean, BaseViewHolder> {

    public FeedbackAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChatLogListBean item) {
        helper.itemView.getContext();

        LinearLayout ll_robotMsg = helper.getView(R.id.ll_robot_message);
        RelativeLayout relate_meMsg = helper.getView(R.id.relate_me_messgae);
        TextView content1 = helper.getView(R.id.tv_content1);
        TextView content2 = helper.getView(R.id.tv_content2);
        TextView phone = helper.getView(R.id.tv_phone);
        // With no signed-in user, the phone label keeps whatever text the layout or a recycled row
        // already had.
        if (App.sUser != null){
            // Masks characters 3 to 6 of the user name, so 13812345678 becomes 138****5678. A name
            // shorter than 7 characters is shown as it is.
            String userName = App.sUser.getUserName();
            phone.setText(userName.length() >= 7 ? userName.substring(0,3) + "****" + userName.substring(7) : userName);
        }

        // Sender id 0 marks a robot message, and a positive id marks the user's own message. A
        // negative id matches neither branch, so the row keeps its previous visibility and text.
        if (item.getFromUserId() == 0){
            ll_robotMsg.setVisibility(View.VISIBLE);
            relate_meMsg.setVisibility(View.GONE);
            content1.setText(item.getContent());
        } else if (item.getFromUserId() > 0){
            ll_robotMsg.setVisibility(View.GONE);
            relate_meMsg.setVisibility(View.VISIBLE);
            content2.setText(item.getContent());
        }
    }
}
