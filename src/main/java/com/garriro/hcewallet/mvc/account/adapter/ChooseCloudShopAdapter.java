/*
 * Binds cloud shop entries for a RecyclerView through BaseQuickAdapter, writing each entry's name
 * into tv_cloudshop_name.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.CloudshopListBean;

import java.util.List;

/**
 * 可选云店列表，每行显示云店名
 */
public class ChooseCloudShopAdapter extends BaseQuickAdapter<CloudshopListBean, BaseViewHolder> {

    /**
     * The caller picks the row layout, which must contain a tv_cloudshop_name view; the data list
     * is annotated as allowed to be null.
     */
    public ChooseCloudShopAdapter(@LayoutRes int layoutResId, @Nullable List<CloudshopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudshopListBean item) {
        helper.setText(R.id.tv_cloudshop_name, item.getName());
    }
}
