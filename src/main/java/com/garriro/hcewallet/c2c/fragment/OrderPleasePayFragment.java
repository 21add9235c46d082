/*
 * Shows the fragment_please_pay layout without any setup or data loading; init and loadData are
 * both empty.
 */
package com.garriro.hcewallet.c2c.fragment;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;

public class OrderPleasePayFragment extends BaseFragment {
    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_please_pay;
    }
}
