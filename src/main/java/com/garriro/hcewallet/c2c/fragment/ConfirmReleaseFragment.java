/*
 * Fragment that only supplies its layout. init and loadData are empty, so all of its content comes
 * from the XML.
 */
package com.garriro.hcewallet.c2c.fragment;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;

/**
 * Describe :放入委卖底
 */
public class ConfirmReleaseFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.frgment_confirm_release;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void loadData() {

    }
}
