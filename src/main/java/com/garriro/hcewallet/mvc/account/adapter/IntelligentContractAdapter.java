/*
 * Inflates contract_intlligent_item for each item in the list and binds no item data, so every row
 * shows the layout as it is defined.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;

import java.util.List;

/**
 * 智能合约跟单适配
 */
public class IntelligentContractAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public IntelligentContractAdapter(List<Object>  data, Context context) {
        super(R.layout.contract_intlligent_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper,Object item) {

    }
}
