/*
 * Fills each referral reward row with four values from UserRecIntegrVoBean: user id, direct
 * referral count, team count and reward points, each turned into text first.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.TradeRetRewardBean;

import java.util.List;

/**
 * 推荐返佣列表：用户 id、直推人数、团队人数、返佣积分
 */
public class CommissionIncomeAdapter extends BaseQuickAdapter<TradeRetRewardBean.UserRecIntegrVoBean, BaseViewHolder> {

    public CommissionIncomeAdapter(@LayoutRes int layoutResId, @Nullable List<TradeRetRewardBean.UserRecIntegrVoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeRetRewardBean.UserRecIntegrVoBean item) {
        // String.valueOf keeps every value on the text overload of setText, since a bare int would
        // be read as a string resource id; an object getter returning null would show the text
        // null.
        helper.setText(R.id.tv_income_user, String.valueOf(item.getUserId()));
        helper.setText(R.id.tv_income_rec_num, String.valueOf(item.getRecNum()));
        helper.setText(R.id.tv_income_team_num, String.valueOf(item.getTeamNum()));
        helper.setText(R.id.tv_income_integration, String.valueOf(item.getPIntegration()));
    }
}
