/*
 * Binds the share screen's views to the fields of a NewShareActivity and releases them again. A
 * constructor looks up each view by its resource id under a root view and stores it in the
 * matching field, and this must happen before the activity reads those fields. unbind later sets
 * every field back to null and works only once per binding. Each lookup carries a description
 * naming the field, so a missing or wrongly typed view fails with that field named in the message.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class NewShareActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is held until unbind, which nulls it so that a
     * second unbind can be detected.
     */
    private NewShareActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout. The content view must already be set when this runs, or the first required lookup
     * fails.
     */
    @UiThread
    public NewShareActivity_ViewBinding(NewShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source. findRequiredViewAsType also checks the view's class, so a
     * layout that has, say, a TextView where a Button is expected fails here rather than at first
     * use.
     */
    @UiThread
    public NewShareActivity_ViewBinding(NewShareActivity target, View source) {
        this.target = target;

        // mBar is taken as a plain View with no type check, so any kind of view with this id is
        // accepted.
        target.mBar = Utils.findRequiredView(source, R.id.activity_share_bar, "field 'mBar'");
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_share_title, "field 'mTitleParent'", RelativeLayout.class);
        target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_share_rl_out, "field 'mOut'", RelativeLayout.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'tvInviteCode'", TextView.class);
        target.tvInviteCopy = Utils.findRequiredViewAsType(source, R.id.btn_invite_copy, "field 'tvInviteCopy'", Button.class);
        target.imgInviteCodeAddress = Utils.findRequiredViewAsType(source, R.id.invite_code_address, "field 'imgInviteCodeAddress'", ImageView.class);
        target.btnInviteSave = Utils.findRequiredViewAsType(source, R.id.btn_invite_save, "field 'btnInviteSave'", Button.class);
        target.tvGroupSize = Utils.findRequiredViewAsType(source, R.id.tvGroupSize, "field 'tvGroupSize'", TextView.class);
        target.rvCommissionIncome = Utils.findRequiredViewAsType(source, R.id.rvCommissionIncome, "field 'rvCommissionIncome'", RecyclerView.class);
        target.llCommissionIncomeContainer = Utils.findRequiredViewAsType(source, R.id.llCommissionIncomeContainer, "field 'llCommissionIncomeContainer'", LinearLayout.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
        target.tvLinkCopy = Utils.findRequiredViewAsType(source, R.id.tvLinkCopy, "field 'tvLinkCopy'", Button.class);
        target.sharpeople = Utils.findRequiredViewAsType(source, R.id.sharpeople, "field 'sharpeople'", RecyclerView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tv_pro_num = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tv_pro_num'", TextView.class);
        target.me_pro_num = Utils.findRequiredViewAsType(source, R.id.me_pro_num, "field 'me_pro_num'", TextView.class);
        target.rl_topNum = Utils.findRequiredViewAsType(source, R.id.rl_topNum, "field 'rl_topNum'", RelativeLayout.class);
    }

    /**
     * Clears the binding. A second call throws IllegalStateException because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its old views, so any later read
        // of these fields gets null.
        target.mBar = null;
        target.mTitleParent = null;
        target.mOut = null;
        target.tvInviteCode = null;
        target.tvInviteCopy = null;
        target.imgInviteCodeAddress = null;
        target.btnInviteSave = null;
        target.tvGroupSize = null;
        target.rvCommissionIncome = null;
        target.llCommissionIncomeContainer = null;
        target.tvLink = null;
        target.tvLinkCopy = null;
        target.sharpeople = null;
        target.tvSize = null;
        target.tv_pro_num = null;
        target.me_pro_num = null;
        target.rl_topNum = null;
    }
}
