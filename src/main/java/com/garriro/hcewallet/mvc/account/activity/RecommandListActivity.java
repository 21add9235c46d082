/*
 * Screen that binds a reward text view and a recycler view from activity_recommand_list through
 * ButterKnife; init and loadData are empty, so nothing is filled or loaded.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;

/**
 * Describe:推荐列表
 */

public class RecommandListActivity extends BaseActivity {

    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommand_list;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }


}
